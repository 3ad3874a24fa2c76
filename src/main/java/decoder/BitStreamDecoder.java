/*
 * Decodes text from a BitBuffer read as variable-length codes in three modes: digit pairs in 7
 * bits, alphanumeric codes of 5 or 6 bits, and a wider set of 5, 7 or 8 bits. decode calls
 * decodeSegment until the position stops advancing. Each call resets the shared result buffer,
 * moves the ParseState to the given bit and lets decodeMode dispatch on the current mode. A mode
 * decoder consumes characters while its start test passes, then looks for a latch pattern that
 * switches mode. Because bitSource and result are shared fields, one instance handles one decode
 * at a time.
 */
package decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import bits.BitBuffer;

public final class BitStreamDecoder
{
	public final ParseState bitSource = new ParseState();
	public final StringBuilder result = new StringBuilder();
	public final BitBuffer bitMatrix;

	public BitStreamDecoder(BitBuffer bitMatrix) {
		this.bitMatrix = bitMatrix;
	}

	/**
	 * Reads numBits bits from index as an unsigned big-endian value, first bit highest: bits 1,0,1
	 * give 5. There is no bounds check, so callers test the buffer size first.
	 */
	public static int readBitsAt(BitBuffer bitMatrix, int index, int numBits) {
		int i = 0;
		for (int x = 0; x < numBits; x++) {
			if (bitMatrix.get(index + x)) {
				i |= (1 << numBits - x - 1);
			}
		}
		return i;
	}

	/**
	 * Text from every segment is appended after TextConverter.convert, and the return value
	 * includes whatever headerSegment held on entry.
	 */
	public String decode(StringBuilder headerSegment, int index)
			throws NotFoundException, FormatException
	{
		Segment segment;
		String prevSegment = null;
		do
		{
			segment = this.decodeSegment(index, prevSegment);
			String text = TextConverter.convert(segment.getText());
			if (text != null) {
				headerSegment.append(text);
			}
			if (segment.hasRemainingValue()) {
				// A leftover digit is carried as text to the front of the next segment's result.
				prevSegment = String.valueOf(segment.getRemainingValue());
			} else {
				prevSegment = null;
			}
			// A segment that consumed no bits ends the loop, which keeps this do-while from
			// running forever.
			if (segment.getPosition() == index) {
				break;
			}
			index = segment.getPosition();
		} while (true);

		return headerSegment.toString();
	}

	public final CharResult decodeAlphanumeric(int index)
	{
		// Values 5 to 14 become '0' to '9' (5 + 43 = 48, '0') and 15 is '$'; anything else is
		// re-read as 6 bits, where 32 to 57 map to 'A' to 'Z' (32 + 33 = 65) and 58 to 62 to the
		// listed punctuation.
		int charAt = readBits(index, 5);
		if (charAt == 15) {
			return new CharResult(index + 5, '$');
		}
		if (charAt >= 5 && charAt < 15) {
			return new CharResult(index + 5, (char)(charAt + 43));
		}
		charAt = readBits(index, 6);
		// After a passing isAlphanumericStart, a value reaching here lies in 32 to 62, so the
		// default throw is not hit.
		if (charAt < 32 || charAt >= 58) {
			switch (charAt) {
				case 58: charAt = 42; break;
				case 59: charAt = 44; break;
				case 60: charAt = 45; break;
				case 61: charAt = 46; break;
				case 62: charAt = 47; break;
				default: throw new IllegalStateException("Decoding invalid alphanumeric value: " + charAt);
			}
			return new CharResult(index + 6, (char)charAt);
		}
		return new CharResult(index + 6, (char)(charAt + 33));
	}

	public Segment decodeSegment(int index, String extraNumericDigit) throws FormatException
	{
		this.result.setLength(0);

		if (extraNumericDigit != null) {
			this.result.append(extraNumericDigit);
		}
		this.bitSource.setPosition(index);

		Segment segment = this.decodeMode();
		if (segment != null && segment.hasRemainingValue()) {
			return new Segment(this.bitSource.getPosition(), this.result.toString(), segment.getRemainingValue());
		}
		return new Segment(this.bitSource.getPosition(), this.result.toString());
	}

	/**
	 * Same 5-bit digits and '$' as decodeAlphanumeric; then 7-bit 64 to 89 give 'A' to 'Z' (64 + 1
	 * = 65), 90 to 115 give 'a' to 'z' (90 + 7 = 97), and 8-bit 232 to 252 give punctuation and
	 * space.
	 */
	public final CharResult decodeByteChar(int index) throws FormatException
	{
		int charAt = this.readBits(index, 5);
		if (charAt == 15) {
			return new CharResult(index + 5, '$');
		}
		if (charAt >= 5 && charAt < 15) {
			return new CharResult(index + 5, (char)(charAt + 43));
		}
		charAt = this.readBits(index, 7);
		if (charAt >= 64 && charAt < 90) {
			return new CharResult(index + 7, (char)(charAt + 1));
		}
		if (charAt >= 90 && charAt < 116) {
			return new CharResult(index + 7, (char)(charAt + 7));
		}
		charAt = this.readBits(index, 8);
		switch (charAt) {
			case 232: charAt = 33; break;
			case 233: charAt = 34; break;
			case 234: charAt = 37; break;
			case 235: charAt = 38; break;
			case 236: charAt = 39; break;
			case 237: charAt = 40; break;
			case 238: charAt = 41; break;
			case 239: charAt = 42; break;
			case 240: charAt = 43; break;
			case 241: charAt = 44; break;
			case 242: charAt = 45; break;
			case 243: charAt = 46; break;
			case 244: charAt = 47; break;
			case 245: charAt = 58; break;
			case 246: charAt = 59; break;
			case 247: charAt = 60; break;
			case 248: charAt = 61; break;
			case 249: charAt = 62; break;
			case 250: charAt = 63; break;
			case 251: charAt = 95; break;
			case 252: charAt = 32; break;
			// isByteStart accepts exactly 232 to 252, so this throw is reached only without that
			// check.
			default: throw FormatException.getFormatInstance();
		}
		return new CharResult(index + 8, (char)charAt);
	}

	public final NumericResult decodeKanji(int index) throws FormatException
	{
		// With 7 bits available, value minus 8 splits into two digits: 45 gives 37, so 3 and 4 (37
		// / 11, 37 % 11). With fewer bits, a 4-bit value v gives v - 1 and 10, or 10 and 10 for v
		// = 0, and the position jumps to the buffer end.
		int remainingBits = 7;
		if (index+remainingBits > this.bitMatrix.getSize()) {
			remainingBits = this.readBits(index, 4);
			if (remainingBits == 0) {
				return new NumericResult(this.bitMatrix.getSize(), 10, 10);
			}
			return new NumericResult(this.bitMatrix.getSize(), remainingBits - 1, 10);
		}
		final int bits = this.readBits(index, remainingBits) - 8;
		int charAt1 = bits / 11;
		int charAt2 = bits % 11;
		return new NumericResult(index + remainingBits, charAt1, charAt2);
	}

	public int readBits(int index, int numBits) {
		return readBitsAt(bitMatrix, index, numBits);
	}

	public final boolean isTerminator(int start) {
		int end = start + 3;
		if (end > this.bitMatrix.getSize()) {
			return false;
		}
		for (int i = start; i < end; i++) {
			if (this.bitMatrix.get(i)) {
				return false;
			}
		}
		return true;
	}

	public final boolean isNumericStart(int start) {
		if (start+1 > this.bitMatrix.getSize()) {
			return false;
		}

		// Matches 0,0,1,0,0, but only bits before the buffer end are checked, so a tail such as
		// 0,0 matches too.
		for (int i=start, length = 0; length < 5; ++i,++length) {
			if (i >= this.bitMatrix.getSize()) {
				break;
			}
			if (length == 2) {
				if (!this.bitMatrix.get(start+2)) {
					return false;
				}
			}
			else if (this.bitMatrix.get(i)) {
				return false;
			}
		}

		return true;
	}

	public final boolean isPaddingEnd(int start) {
		if (start+1 > this.bitMatrix.getSize()) {
			return false;
		}
		for (int i=start, j = 0; j<4; ++i, ++j) {
			if (i >= this.bitMatrix.getSize()) {
				break;
			}
			if (this.bitMatrix.get(i)) {
				return false;
			}
		}

		return true;
	}

	public final boolean isAlphanumericStart(int start) {
		// Valid starts are 5-bit values 5 to 15 or 6-bit values 16 to 62, exactly the codes
		// decodeAlphanumeric accepts.
		if (start+5 > this.bitMatrix.getSize()) {
			return false;
		}
		int bits1 = this.readBits(start, 5);
		if (bits1 >= 5 && bits1 < 16) {
			return true;
		}
		if (start+6 > this.bitMatrix.getSize()) {
			return false;
		}
		int bits2 = this.readBits(start, 6);
		return bits2 >= 16 && bits2 < 63;
	}

	public final boolean isByteStart(int start) {
		if (start+5 > this.bitMatrix.getSize()) {
			return false;
		}
		int bits1 = this.readBits(start, 5);
		if (bits1 >= 5 && bits1 < 16) {
			return true;
		}
		if (start+7 > this.bitMatrix.getSize()) {
			return false;
		}
		int bits1_7 = this.readBits(start, 7);
		if (bits1_7 >= 64 && bits1_7 < 116) {
			return true;
		}
		if (start+8 > this.bitMatrix.getSize()) {
			return false;
		}
		int bits1_8 = this.readBits(start, 8);
		return bits1_8 >= 232 && bits1_8 < 253;
	}

	public final boolean hasNumericDigits(int start) {
		// With fewer than 7 bits left, 4 are enough for the short form in decodeKanji; otherwise
		// the first 4 bits must not all be zero, so the 7-bit value is at least 8 and value - 8
		// stays non-negative.
		if (start+7 > this.bitMatrix.getSize()) {
			return start+4 <= this.bitMatrix.getSize();
		}
		for (int i=start; i<start+3; ++i) {
			if (this.bitMatrix.get(i)) {
				return true;
			}
		}
		return this.bitMatrix.get(start+3);
	}

	public final ModeResult decodeAlphanumericSegment()
	{
		while (this.isAlphanumericStart(this.bitSource.getPosition())) {
			final CharResult decodeAlphanumeric = this.decodeAlphanumeric(this.bitSource.getPosition());
			this.bitSource.setPosition(decodeAlphanumeric.getNextPosition());
			if (decodeAlphanumeric.isStop()) {
				Segment segment = new Segment(this.bitSource.getPosition(), this.result.toString());
				return new ModeResult(segment, true);
			}
			this.result.append(decodeAlphanumeric.getValue());
		}

		// Three zero bits latch to digit pairs; the 0,0,1,0,0 pattern latches to the byte mode,
		// skipping 5 bits or stopping at the buffer end. If neither matches, position and mode
		// stay unchanged, which makes decodeMode stop.
		if (this.isTerminator(this.bitSource.getPosition())) {
			this.bitSource.advance(3);
			this.bitSource.setNumeric();
		}
		else if (this.isNumericStart(this.bitSource.getPosition())) {
			if (this.bitSource.getPosition()+5 < this.bitMatrix.getSize()) {
				this.bitSource.advance(5);
			}
			else {
				this.bitSource.setPosition(this.bitMatrix.getSize());
			}
			this.bitSource.setByte();
		}

		return new ModeResult(false);
	}

	public final Segment decodeMode() throws FormatException
	{
		int start;
		ModeResult modeResult;
		boolean finished;

		// Runs until a block finishes or no block moves the position any more
		do {
			start = this.bitSource.getPosition();
			if (this.bitSource.isAlphanumeric()) {
				modeResult = this.decodeAlphanumericSegment();
			}
			else if (this.bitSource.isByte()) {
				modeResult = this.decodeByteSegment();
			}
			else {
				modeResult = this.decodeNumericSegment();
			}
			finished = modeResult.isFinished();
		} while (start != this.bitSource.getPosition() && !finished);

		// When the loop stops by stalling, modeResult is the unfinished one, and decodeSegment
		// checks the segment it gets for null.
		return modeResult.getSegment();
	}

	public final ModeResult decodeByteSegment() throws FormatException
	{
		while (this.isByteStart(this.bitSource.getPosition())) {
			final CharResult decodeAlphanumeric = this.decodeByteChar(this.bitSource.getPosition());
			this.bitSource.setPosition(decodeAlphanumeric.getNextPosition());
			if (decodeAlphanumeric.isStop()) {
				Segment segment = new Segment(this.bitSource.getPosition(), this.result.toString());
				return new ModeResult(segment, true);
			}
			this.result.append(decodeAlphanumeric.getValue());
		}

		if (this.isTerminator(this.bitSource.getPosition())) {
			this.bitSource.advance(3);
			this.bitSource.setNumeric();
		}
		else if (this.isNumericStart(this.bitSource.getPosition())) {
			if (this.bitSource.getPosition()+5 < this.bitMatrix.getSize()) {
				this.bitSource.advance(5);
			}
			else {
				this.bitSource.setPosition(this.bitMatrix.getSize());
			}
			// Here the same pattern latches back to alphanumeric.
			this.bitSource.setAlphanumeric();
		}
		
		return new ModeResult(false);
	}

	public final ModeResult decodeNumericSegment() throws FormatException
	{
		while (this.hasNumericDigits(this.bitSource.getPosition())) {
			final NumericResult decodeKanji = this.decodeKanji(this.bitSource.getPosition());
			this.bitSource.setPosition(decodeKanji.getNextPosition());
			// A stop in the first slot ends the segment, keeping the second digit as the remaining
			// value unless that is a stop too; decode carries it into the next segment.
			if (decodeKanji.isFirstStop()) {
				Segment segment;
				if (decodeKanji.isSecondStop()) {
					segment = new Segment(this.bitSource.getPosition(), this.result.toString());
				} else {
					segment = new Segment(this.bitSource.getPosition(), this.result.toString(), decodeKanji.getSecondDigit());
				}
				return new ModeResult(segment, true);
			}
			this.result.append(decodeKanji.getFirstDigit());
			if (decodeKanji.isSecondStop()) {
				Segment segment = new Segment(this.bitSource.getPosition(), this.result.toString());
				return new ModeResult(segment, true);
			}
			this.result.append(decodeKanji.getSecondDigit());
		}
		
		// Up to four zero bits after the digits latch to alphanumeric.
		if (this.isPaddingEnd(this.bitSource.getPosition())) {
			this.bitSource.setAlphanumeric();
			this.bitSource.advance(4);
		}

		return new ModeResult(false);
	}
}
