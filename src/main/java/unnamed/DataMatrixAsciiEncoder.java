/*
 * Encodes one step of a Data Matrix message for the mode this encoder reports (0). A run of two or
 * more digits becomes one codeword; otherwise a look-ahead may latch to another mode, or the
 * current character is written as one or two codewords.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class DataMatrixAsciiEncoder implements Encoder2 {

	public int getMode() {
		return 0;
	}

	@Override
	public void encode(EncoderContext context) {
		int n = HighLevelEncoder.determineConsecutiveDigitCount(context.getMessage(), context.pos);
		// A digit pair takes one codeword, for example "42" gives 4*10+2+130 = 172, and pos moves
		// past both digits.
		if (n >= 2) {
			context.writeCodeword(encodeDigitPair(context.getMessage().charAt(context.pos), context.getMessage().charAt(context.pos + 1)));
			context.pos += 2;
		} else {
			char c = context.getCurrentChar();
			int newMode = HighLevelEncoder.lookAheadTest(context.getMessage(), context.pos, getMode());
			// On a mode change, a latch codeword is written and the context switches encoders; pos
			// is not advanced, so the new encoder handles this character.
			if (newMode != getMode()) {
				switch (newMode) {
					case 5:
						context.writeCodeword('\u00e7');
						context.signalEncoderChange(5);
						break;
					case 1:
						context.writeCodeword('\u00e6');
						context.signalEncoderChange(1);
						break;
					case 3:
						context.writeCodeword('\u00ee');
						context.signalEncoderChange(3);
						break;
					case 2:
						context.writeCodeword('\u00ef');
						context.signalEncoderChange(2);
						break;
					case 4:
						context.writeCodeword('\u00f0');
						context.signalEncoderChange(4);
						break;
					default:
						throw new IllegalStateException("Illegal mode: " + newMode);
				}
			} else if (HighLevelEncoder.isExtendedASCII(c)) {
				context.writeCodeword('\u00eb');
				context.writeCodeword((char) (c - 128 + 1));
				context.pos++;
			} else {
				// Other characters map to c+1, so 'A' (65) is written as 66.
				context.writeCodeword((char) (c + 1));
				context.pos++;
			}
		}
	}

	/**
	 * Throws IllegalArgumentException unless both characters are digits.
	 */
	public static char encodeDigitPair(char digit1, char digit2) {
		if (HighLevelEncoder.isDigit(digit1) && HighLevelEncoder.isDigit(digit2)) {
			return (char) ((digit1 - 48) * 10 + (digit2 - 48) + 130);
		} else {
			throw new IllegalArgumentException("not digits: " + digit1 + digit2);
		}
	}

}
