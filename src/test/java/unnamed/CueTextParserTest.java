/*
 * Tests the cue text tokenizer, which skips blanks and block comments, and two patterns that
 * capture a quoted voice name and a number with its unit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

import org.junit.Test;

public class CueTextParserTest {
    @Test
    public void tokensSkipWhitespaceAndComments() {
        CueTextParser parser = new CueTextParser();
        ParsableByteArray input = parser.tokenInput;
        // A leading space, a closed comment, a tab and a trailing unclosed comment all exercise
        // skipping; limit marks where reading stops.
        input.data = " /*c*/ color:\tred /* open".getBytes(StandardCharsets.US_ASCII);
        input.limit = input.data.length;

        assertEquals("color", CueTextParser.readNextToken(input, parser.tokenBuilder));
        // A colon comes back as its own token, apart from the word before it.
        assertEquals(":", CueTextParser.readNextToken(input, parser.tokenBuilder));
        assertEquals("red", CueTextParser.readNextToken(input, parser.tokenBuilder));
        // The trailing unclosed comment yields no token, so null marks the end of input.
        assertNull(CueTextParser.readNextToken(input, parser.tokenBuilder));
    }

    @Test
    public void voiceAndSizePatterns() {
        Matcher voice = CueTextParser.VOICE_TAG_PATTERN.matcher("[voice=\"Bob\"]");
        assertTrue(voice.matches());
        assertEquals("Bob", voice.group(1));
        Matcher size = CueTextParser.SIZE_FLOAT_SPEC_PATTERN.matcher("1.5em");
        assertTrue(size.matches());
        assertEquals("1.5", size.group(1));
        assertEquals("em", size.group(2));
        // A number may start with a dot, as in ".5px", but "5." is rejected.
        assertTrue(CueTextParser.SIZE_FLOAT_SPEC_PATTERN.matcher(".5px").matches());
        assertFalse(CueTextParser.SIZE_FLOAT_SPEC_PATTERN.matcher("5.").matches());
    }
}
