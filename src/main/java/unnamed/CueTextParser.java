package unnamed;

import java.util.regex.Pattern;

public final class CueTextParser {
  public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
  public static final Pattern SIZE_FLOAT_SPEC_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  public final ParsableByteArray tokenInput = new ParsableByteArray();
  public final StringBuilder tokenBuilder = new StringBuilder();

  public static String readToken(ParsableByteArray input, StringBuilder builder) {
    builder.setLength(0);
    int position = input.position;
    int limit = input.limit;
    boolean stop = false;
    while (position < limit && !stop) {
      // Each byte is cast straight to char, so only ASCII bytes can match; any other byte ends the
      // token.
      char ch = (char) input.data[position];
      if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9') || ch == '#' || ch == '-' || ch == '.' || ch == '_') {
        position++;
        builder.append(ch);
      } else {
        stop = true;
      }
    }
    // The position moves once, by the number of bytes taken; for "em;" read from offset 0 it
    // advances 2 and leaves ';' unread.
    input.skipBytes(position - input.position);
    return builder.toString();
  }

  public static void skipWhitespaceAndComments(ParsableByteArray input) {
    boolean skipping = true;
    while (input.bytesLeft() > 0 && skipping) {
      char ch = (char) input.data[input.position];
      if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
        input.skipBytes(1);
        continue;
      }
      int commentStart = input.position;
      int commentEnd = input.limit;
      if (commentStart + 2 <= commentEnd
          && input.data[commentStart] == '/'
          && input.data[commentStart + 1] == '*') {
        for (int i = commentStart + 2; i + 1 < commentEnd; i++) {
          if ((char) input.data[i] == '*' && (char) input.data[i + 1] == '/') {
            commentEnd = i + 2;
            break;
          }
        }
        input.skipBytes(commentEnd - input.position);
      } else {
        skipping = false;
      }
    }
  }

  public static String readNextToken(ParsableByteArray input, StringBuilder builder) {
    skipWhitespaceAndComments(input);
    if (input.bytesLeft() == 0) return null;
    String token = readToken(input, builder);
    if (!token.isEmpty()) return token;
    // This is reached when the next byte can't start a token, for example ':' or '{'; that byte is
    // consumed and returned on its own.
    return "" + (char) input.readUnsignedByte();
  }
}
