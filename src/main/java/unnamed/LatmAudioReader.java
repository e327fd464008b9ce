/*
 * Reads LATM audio framed for MPEG-TS. consumeData finds a sync pattern, reads a 13-bit frame
 * length and buffers the whole frame in packetBuffer, then parses it through bitReader, which
 * reads the same array. A frame carrying a mux config decodes the audio config and sends a
 * TrackFormat when it changes; the payload is then written as one sample. createTracks must run
 * first, and setTimestamp must supply timeUs before any payload is written.
 */
package unnamed;

import java.util.Collections;

public final class LatmAudioReader implements ElementaryStreamReader {
	public int sampleRate;
	public final int trackId;
	public String codecs;
	public int muxVersionFlag;
	public final String trackLanguage;
	public long sampleDurationUs;
	public int channelCount;
	public int readState;
	public int bytesRead;
	public final ParsableBitArray bitReader;
	public final ParsableByteArray packetBuffer;
	public boolean hasOtherData;
	public long otherDataValue;
	public TrackOutput trackOutput;
	public int audioMuxType;
	public boolean configRead;
	public int frameLength;
	public long timeUs;
	public int pendingHeader;
	public int subframeCount;
	public TrackFormat currentFormat;
	public String formatId;

	public LatmAudioReader(int trackId, String trackLanguage) {
		this.trackLanguage = trackLanguage;
		this.trackId = trackId;
		// Starts at 1024 bytes and grows in state 2 when a frame is longer.
		packetBuffer = new ParsableByteArray( 1024 );
		bitReader = new ParsableBitArray( packetBuffer.data, packetBuffer.data.length );
		// This value means no timestamp yet; the state check before writing a sample fails while
		// it is set.
		timeUs = -9223372036854775807L;
	}

	@Override
	public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
		// The id is generated before trackId and formatId are read, so both refer to it.
		idGenerator.generateNewId();
		idGenerator.maybeThrowUninitializedError();
		trackOutput = extractorOutput.track( idGenerator.trackId, 1 );
		idGenerator.maybeThrowUninitializedError();
		formatId = idGenerator.formatId;
	}

	@Override
	public final void seek() {
		// With configRead false, frames are dropped until one carries its own mux config.
		readState = 0;
		timeUs = -9223372036854775807L;
		configRead = false;
	}

	@Override
	public final void setTimestamp(int flags, long timeUs) {
		this.timeUs = timeUs;
	}

	@Override
	public final void consumeData(ParsableByteArray data) throws ParserException {
		int position;
		AudioConfig audioConfig;
		byte[] setupData;
		FormatBuilder formatBuilder;
		TrackFormat format;
		// Parser state lives in fields, so a frame split across calls resumes where it stopped.
		while (data.bytesLeft() > 0) {
			int i2;
			switch (readState) {
				case 0:
					if (data.readUnsignedByte() == 86) {
						readState = 1;
					}
					break;
				case 1:
					i2 = data.readUnsignedByte();
					// The top three bits must all be set; another 86 keeps state 1, because that
					// byte may itself start a sync.
					if ((i2 & 224) == 224) {
						pendingHeader = i2;
						readState = 2;
						break;
					} else if (i2 != 86) {
						readState = 0;
					}
					break;
				case 2:
					// -225 clears the top three bits, so five header bits join the next byte.
					// Example: header 225 and byte 16 give (1 << 8) | 16 = 272 bytes.
					frameLength = ((pendingHeader & -225) << 8) | data.readUnsignedByte();
					if (frameLength > packetBuffer.data.length) {
						packetBuffer.ensureCapacity( frameLength );
						// bitReader is pointed at packetBuffer.data again so both keep reading the
						// same array after it grows.
						bitReader.reset( packetBuffer.data, packetBuffer.data.length );
					}
					bytesRead = 0;
					readState = 3;
					break;
				case 3:
					i2 = Math.min( data.bytesLeft(), frameLength - bytesRead );
					data.readBytes( bitReader.data, bytesRead, i2 );
					bytesRead += i2;
					if (bytesRead == frameLength) {
						bitReader.setPosition( 0 );
						frame:
						{
							// A set bit reuses the previous config; without one, the frame is
							// dropped.
							if (!bitReader.readBit()) {
								// a new stream mux configuration follows
								configRead = true;
								int audioMuxVersion = bitReader.readBits( 1 );
								muxVersionFlag = audioMuxVersion == 1 ? bitReader.readBits( 1 ) : 0;
								if (muxVersionFlag != 0) {
									throw ParserException.create( null, null );
								}
								if (audioMuxVersion == 1) {
									// skip a length-prefixed value
									bitReader.readBits( (bitReader.readBits( 2 ) + 1) * 8 );
								}
								// This bit must be 1, otherwise the frame is rejected.
								if (!bitReader.readBit()) {
									throw ParserException.create( null, null );
								}
								subframeCount = bitReader.readBits( 6 );
								int numberOfLayer = bitReader.readBits( 4 );
								int numberOfProgram = bitReader.readBits( 3 );
								if (numberOfLayer != 0 || numberOfProgram != 0) {
									throw ParserException.create( null, null );
								}
								// The config is parsed once to count its bits, then reread from
								// the saved position into setupData. Example: 13 bits give (13 +
								// 7) / 8 = 2 bytes.
								if (audioMuxVersion == 0) {
									position = bitReader.getPosition();
									int bitsLeftBefore = bitReader.bitsLeft();
									audioConfig = CommonUtils.readAudioConfig( bitReader, true );
									codecs = audioConfig.codecs;
									channelCount = audioConfig.channelCount;
									sampleRate = audioConfig.sampleRate;
									int configBits = bitsLeftBefore - bitReader.bitsLeft();
									bitReader.setPosition( position );
									setupData = new byte[((configBits + 7) / 8)];
									bitReader.readBytes( setupData, configBits );
									formatBuilder = new FormatBuilder();
									formatBuilder.id = formatId;
									formatBuilder.containerMimeType = MimeTypeUtil.normalizeMime( "video/mp2t" );
									formatBuilder.sampleMimeType = MimeTypeUtil.normalizeMime( "audio/mp4a-latm" );
									formatBuilder.codecs = codecs;
									formatBuilder.sampleRate = sampleRate;
									formatBuilder.channelCount = channelCount;
									formatBuilder.initData = Collections.singletonList( setupData );
									formatBuilder.language = trackLanguage;
									formatBuilder.trackId = trackId;
									format = new TrackFormat( formatBuilder );
									if (!format.equals( currentFormat )) {
										currentFormat = format;
										// 1024 × 1,000,000 divided by the rate; at 48000 Hz this
										// gives 21333 µs after integer division.
										sampleDurationUs = (1024000000) / ((long) currentFormat.sampleRate);
										trackOutput.format( currentFormat );
									}
								} else {
									// The prefixed value is a bit count; whatever part of it
									// readAudioConfig did not consume is skipped.
									position = bitReader.readBits( (bitReader.readBits( 2 ) + 1) * 8 );
									i2 = bitReader.bitsLeft();
									audioConfig = CommonUtils.readAudioConfig( bitReader, true );
									codecs = audioConfig.codecs;
									channelCount = audioConfig.channelCount;
									sampleRate = audioConfig.sampleRate;
									bitReader.skipBits( position - (i2 - bitReader.bitsLeft()) );
								}
								audioMuxType = bitReader.readBits( 3 );
								// Each frame length type skips a fixed number of bits; type 2 and
								// any unmatched value reject the frame.
								switch (audioMuxType) {
									case 0:
										bitReader.skipBits( 8 );
										break;
									case 1:
										bitReader.skipBits( 9 );
										break;
									default:
										switch (audioMuxType) {
											case 3:
											case 4:
											case 5:
												bitReader.skipBits( 6 );
												break;
											default:
												switch (audioMuxType) {
													case 6:
													case 7:
														bitReader.skipBits( 1 );
														break;
													default:
														throw ParserException.create( null, null );
												}
										}
								}
								hasOtherData = bitReader.readBit();
								otherDataValue = 0;
								if (hasOtherData) {
									if (audioMuxVersion == 1) {
										otherDataValue = bitReader.readBits( (bitReader.readBits( 2 ) + 1) * 8 );
									} else {
										// Each 8-bit chunk is preceded by a continue bit. Example:
										// chunks 1 then 2 give (1 << 8) + 2 = 258.
										boolean moreBytes;
										do {
											moreBytes = bitReader.readBit();
											otherDataValue = ((long) bitReader.readBits( 8 )) + (otherDataValue << 8);
										} while (moreBytes);
									}
								}
								// A set bit means 8 more bits follow, which are skipped.
								if (bitReader.readBit()) {
									bitReader.skipBits( 8 );
								}
							} else if (!configRead) {
								break frame;
							}
							// Payloads are written only for version 0 with one subframe and frame
							// length type 0.
							if (muxVersionFlag != 0) {
								throw ParserException.create( null, null );
							} else if (subframeCount != 0) {
								throw ParserException.create( null, null );
							} else if (audioMuxType != 0) {
								throw ParserException.create( null, null );
							} else {
								int secondaryAudioMuxLength;
								i2 = 0;
								// payload length is a run of bytes, continued while a byte is 255
								do {
									secondaryAudioMuxLength = bitReader.readBits( 8 );
									i2 += secondaryAudioMuxLength;
								} while (secondaryAudioMuxLength == 255);
								position = bitReader.getPosition();
								// On a byte boundary the payload is read in place; otherwise its
								// bits are copied to the start of the array so it becomes
								// byte-aligned.
								if ((position & 7) == 0) {
									packetBuffer.setPosition( position >> 3 );
								} else {
									bitReader.readBytes( packetBuffer.data, i2 * 8 );
									packetBuffer.setPosition( 0 );
								}
								trackOutput.writeData( i2, packetBuffer );
								Checks.checkState( timeUs != -9223372036854775807L );
								trackOutput.sampleMetadata( timeUs, 1, i2, 0, null );
								// Frames without a new timestamp continue from the previous one,
								// spaced by sampleDurationUs.
								timeUs += sampleDurationUs;
								if (hasOtherData) {
									// otherDataValue counts bits, so this skips the trailing data.
									bitReader.skipBits( (int) otherDataValue );
								}
							}
						}
						// Whether the frame was written or dropped, scanning restarts at the sync
						// byte.
						readState = 0;
					}
					break;
				default:
					// An unknown state logs an error and leaves the rest of the data unread.
					ErrorLogger.logError();
					return;
			}
		}
	}
}
