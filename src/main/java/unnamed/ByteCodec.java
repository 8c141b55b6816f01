/*
 * Compresses and restores byte arrays with an LZ77-style scheme at format level 1 or 3, and reads
 * and writes the little-endian header fields that frame the result. compress writes a 9-byte
 * header and then groups of up to 31 items, each group led by a 32-bit control word whose bits
 * mark every item as a literal byte or a back-reference. decompress walks the same control words
 * in the same order. At level 1 it rebuilds the compressor's hash table of positions as it writes,
 * because level-1 references name a hash slot rather than a distance. In both directions the bytes
 * past length minus 11 are always literals.
 */
package unnamed;

public class ByteCodec {
	private static final int WORD_SIZE         = 4;
	private static final int LONG_HEADER_SIZE  = 9;
	public static final int  MODE_DEFAULT      = 0;
	public static final int  MODE_NONE         = 0;
	private static final int TABLE_SIZE        = 4096;
	private static final int BUCKET_COUNT      = 16;
	public static final int  MODE_FAST         = 5;
	private static final int FORMAT_SIMPLE     = 1;
	private static final int OFFSET_SIZE       = 4;
	public static final int  MODE_SIMPLE       = 1;
	private static final int HEADER_LEN        = 6;
	public static final int  MODE_RAW          = 0;
	private static final int SIZE_OFFSET       = 2;

	/** Check header size (3 or 9 bytes) **/
	public static int headerSize(byte[] src) {
		// Bit 1 of the flag byte picks the header length. For example, flag byte 0x4f gives 9
		// bytes: flags, a 4-byte compressed size and a 4-byte original size. A flag byte with bit
		// 1 clear gives 3: flags and one byte for each size.
		boolean longHeader = (src[MODE_DEFAULT] & 0x02) == 0x02;
		return longHeader ? LONG_HEADER_SIZE : WORD_SIZE - 1;
	}

	/** Decompress a buffer produced by {@link #compress(byte[], int)}. */
	public static byte[] decompress(byte[] src) {
		int originalSize = (int) readOriginalSize(src);
		int sourceOffset = headerSize(src);
		checkFormat(src.length >= sourceOffset && originalSize >= 0 && readCompressedSize(src) <= src.length);
		// Bit 0 clear marks a raw copy, so the bytes after the header must hold the whole original
		// length.
		if ((src[MODE_DEFAULT] & 0x01) != FORMAT_SIMPLE) {
			checkFormat(originalSize <= src.length - sourceOffset);
		}
		byte[] dst = new byte[originalSize];

		int[] hashTable = new int[TABLE_SIZE];
		byte[] hashBits = new byte[TABLE_SIZE];
		// Past this point the compressor wrote only literals; for example, originalSize 100 gives
		// threshold 89.
		int threshold = originalSize - HEADER_LEN - WORD_SIZE - 1;
		int destOffset = MODE_DEFAULT;
		// The level is taken from bits 2-3 and is checked before the raw-copy branch, so stored
		// data must also carry level 1 or 3.
		int mode = (src[MODE_DEFAULT] >>> 2) & 0x03;
		if (mode != FORMAT_SIMPLE && mode != 3){
			throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		else if ((src[MODE_DEFAULT] & 0x01) != FORMAT_SIMPLE) {
			// Stored without compression
			byte[] dst2 = new byte[originalSize];
			System.arraycopy(src, headerSize(src), dst2, MODE_DEFAULT, originalSize);
			return dst2;
		}
		// A value of 1 means only the sentinel bit is left, so the first pass loads the first
		// control word.
		long compressFlags = 1L;
		// Last output position entered into the level-1 hash table; -1 means none yet.
		int segmentBase = -1;
		// Holds the next 3 (level 1) or 4 (level 3) input bytes, so a match code can be decoded
		// without rereading.
		int ctrlValue = 0;
		while (true){
			// Only the sentinel bit is left: load the next control word
			if (compressFlags == 1L){
				compressFlags = readLittleEndian(src, sourceOffset, WORD_SIZE);
				sourceOffset += WORD_SIZE;
				if (destOffset <= threshold){
					if (mode == FORMAT_SIMPLE){
						ctrlValue = (int) readLittleEndian(src, sourceOffset, 3);
					}
					else{
						ctrlValue = (int) readLittleEndian(src, sourceOffset, WORD_SIZE);
					}
				}
			}
			// Bit 0 of the control word is 1 for a match and 0 for a literal; shifting consumes
			// it.
			if ((compressFlags & 1L) == 1L){
				compressFlags = compressFlags >>> 1;
				int ctrl = ctrlValue;
				int refIdx;
				int size;
				if (mode == FORMAT_SIMPLE){
					// A level-1 code keeps a hash slot in bits 4-15 and length minus 2 in the low
					// nibble; a zero nibble means the length is in a third byte. For example,
					// bytes 0x35 0x0a give slot 0x0a3 and length 7, using 2 bytes.
					refIdx = hashTable[(ctrl >>> 4) & 0x0fff];
					size = (ctrl & 0x0f);
					if (size != MODE_DEFAULT){
						size += 2;
						sourceOffset += 2;
					}
					else {
						size = src[sourceOffset + 2] & 0xff;
						sourceOffset += 3;
					}
				}
				else {
					int value;
					// Low bits 00 give one byte, with a distance of 0-63 and a length of 3.
					if ((ctrl & 0x03) == 0) {
						value = (ctrl & 0xff) >>> 2;
						refIdx = destOffset - value;
						size = 3;
						sourceOffset += 1;
					}
					else if ((ctrl & 0x02) != 0) {
						// Low bits 10 give two bytes, with a 10-bit distance and a length of 3-18.
						if ((ctrl & 0x01) == 0) {
							value = (ctrl & 0xffff) >>> 6;
							refIdx = destOffset - value;
							size = ((ctrl >>> 2) & 0x0f) + 3;
							sourceOffset += 2;
						}
						else if ((ctrl & 0x7f) == 3) {
							value = ctrl >>> 15;
							refIdx = destOffset - value;
							size = ((ctrl >>> 7) & 0xff) + 3;
							sourceOffset += 4;
						}
						else {
							value = (ctrl >>> 7) & 0x1ffff;
							refIdx = destOffset - value;
							size = ((ctrl >>> 2) & 0x1f) + 2;
							sourceOffset += 3;
						}
					}
					else {
						// Low bits 01 give two bytes, with a 14-bit distance and a length of 3.
						value = (ctrl & 0xffff) >>> 2;
						refIdx = destOffset - value;
						size = 3;
						sourceOffset += 2;
					}
				}
				// The reference must start inside output that is already written, and the copy
				// must fit in the rest of dst.
				checkFormat(refIdx >= 0 && refIdx < destOffset && size >= 3 && size <= originalSize - destOffset);
				// The copy runs forward one byte at a time so overlapping references repeat a
				// pattern: with refIdx = destOffset - 1 and size 5, the last byte is written five
				// more times.
				dst[destOffset + 0] = dst[refIdx + 0];
				dst[destOffset + 1] = dst[refIdx + 1];
				dst[destOffset + 2] = dst[refIdx + 2];
				for (int i = 3; i < size; i++){
					dst[destOffset + i] = dst[refIdx + i];
				}
				destOffset += size;
				if (mode == FORMAT_SIMPLE){
					// Add new entries to the hashtable and update segmentBase
					int hash = (int) readLittleEndian(dst, segmentBase + 1, 3);
					while (segmentBase < destOffset - size){
						segmentBase++;
						int h = hash ^ (hash >>> 12);
						h = h & 0xfff;
						hashTable[h] = segmentBase;
						hashBits[h] = 1;
						hash = hash >>> 8 & 0xffff | ((dst[segmentBase + 3] & 0xff) << 16);
					}
					ctrlValue = (int) readLittleEndian(src, sourceOffset, 3);
				}
				else {
					ctrlValue = (int) readLittleEndian(src, sourceOffset, WORD_SIZE);
				}
				segmentBase = destOffset - 1;
			}
			else {
				// Once past threshold, every remaining item is a literal, so control words no
				// longer need decoding.
				if (destOffset > threshold) {
					// Trailing bytes are always literals
					while (destOffset <= originalSize - 1) {
						if (compressFlags == 1L){
							// Control words met in the tail are skipped unread; 0x80000000 lets 31
							// more literals pass before the next one.
							sourceOffset += WORD_SIZE;
							compressFlags = 0x80000000L;
						}
						dst[destOffset] = src[sourceOffset];
						destOffset++;
						sourceOffset++;
						compressFlags = compressFlags >>> 1;
					}
					return dst;
				}
				dst[destOffset] = src[sourceOffset];
				destOffset++;
				sourceOffset++;
				compressFlags = compressFlags >>> 1;
				if (mode == FORMAT_SIMPLE) {
					// Only positions whose three bytes are all written (up to destOffset - 3) can
					// be hashed.
					while (segmentBase < destOffset - 3) {
						segmentBase++;
						int hash = (int) readLittleEndian(dst, segmentBase, 3);
						int h = hash ^ (hash >>> 12);
						h = h & 0xfff;
						hashTable[h] = segmentBase;
						hashBits[h] = 1;
					}
					// Slides the lookahead by one byte. Because >> extends the sign, the mask is
					// needed before the next input byte is placed on top (+2 for level 1, +3 for
					// level 3).
					int newCtrl = ctrlValue >> 8;
					newCtrl = newCtrl & 0xffff;
					int more = (src[sourceOffset + 2] & 0xff) << 16;
					ctrlValue = newCtrl | more;
				} else {
					int newCtrl = ctrlValue >> 8;
					newCtrl = newCtrl & 0xffff;
					int shifted = (src[sourceOffset + 2] & 0xff) << 16;
					newCtrl = newCtrl | shifted;
					int lastByte = (src[sourceOffset + 3] & 0xff) << 24;
					ctrlValue = newCtrl | lastByte;
				}
			}
		}
	}

	/**
	 * Every validation failure ends in the same unchecked exception.
	 */
	private static void checkFormat(boolean valid) {
		if (!valid) {
			throw new RuntimeException("Malformed compressed data");
		}
	}

	/** Reads the compressed length from the header **/
	public static long readCompressedSize(byte[] src) {
		// The short header keeps the compressed size in the single byte at offset 1.
		return headerSize(src) == LONG_HEADER_SIZE ? readLittleEndian(src, FORMAT_SIMPLE, WORD_SIZE) :
				readLittleEndian(src, FORMAT_SIMPLE, FORMAT_SIMPLE);
	}

	/** Writes the given number of bytes in little endian. Caller must ensure that the buffer is large enough. **/
	public static void writeLittleEndian(byte[] buf, int i, long val, int bytes) {
		for (int j = MODE_DEFAULT; j < bytes; j++){
			// Writes the low byte first and drops bits above bytes*8; for example, 0x1234 in 2
			// bytes becomes 0x34, 0x12.
			buf[i + j] = (byte) (val >>> 8 * j);
		}
	}

	/** Reads the given number of bytes in little endian. **/
	public static long readLittleEndian(byte[] buf, int off, int size) {
		long ret = 0;
		for (int i = MODE_DEFAULT; i < size; i++){
			// The 0xffL mask stops sign extension; for example, bytes 0x34, 0x12 read as 0x1234.
			long shifted = (buf[off + i] & 0xffL) << 8 * i;
			ret = ret | shifted;
		}
		return ret;
	}

	private static void writeHeader(byte[] comp, int formatVersion, boolean success, int originalLen, int compressedLen) {
		// Flag bits: bit 0 means compressed, bit 1 means long header, bits 2-3 hold the level, and
		// bit 6 is set. So level 3 compressed gives 0x4f and level 1 stored gives 0x46.
		comp[MODE_DEFAULT] = (byte) (success ? (byte) FORMAT_SIMPLE : 0);
		comp[MODE_DEFAULT] = (byte) (comp[MODE_DEFAULT] | 2);
		comp[MODE_DEFAULT] = (byte) ((byte) (formatVersion << 2) | comp[MODE_DEFAULT]);
		comp[MODE_DEFAULT] = (byte) (comp[MODE_DEFAULT] | 0x40);
		comp[MODE_DEFAULT] = (byte) (comp[MODE_DEFAULT] | 0);
		// Compressed size goes in bytes 1-4 and original size in bytes 5-8, so output always uses
		// the long header.
		writeLittleEndian(comp, FORMAT_SIMPLE, compressedLen, WORD_SIZE);
		writeLittleEndian(comp, OFFSET_SIZE + FORMAT_SIMPLE, originalLen, WORD_SIZE);
	}

	/** Compress a buffer with format version 1 or 3. Stores the input unchanged when compressing does not pay off. **/
	public static byte[] compress(byte[] src, int formatVersion) {
		// Scratch output; it is trimmed to compressedLen at the end.
		byte[] comp = new byte[src.length + 400];
		int[] hashTable = new int[TABLE_SIZE];
		byte[] hashBits = new byte[TABLE_SIZE];
		// Must match decompress's threshold, or the decoder would expect literals at a different
		// point.
		int threshold = src.length - HEADER_LEN - WORD_SIZE - 1;
		if (formatVersion != FORMAT_SIMPLE && formatVersion != 3){
			throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		int m = formatVersion == FORMAT_SIMPLE ? TABLE_SIZE : TABLE_SIZE;
		// Level 1 keeps one position per hash slot and level 3 keeps a ring of 16.
		int n = formatVersion == FORMAT_SIMPLE ? FORMAT_SIMPLE : BUCKET_COUNT;
		int[][] h32 = new int[m][n];
		// Empty input returns an empty array with no header.
		if (src.length == MODE_DEFAULT){
			return new byte[0];
		}
		// 13 is the 9-byte header plus the first control word, which is reserved at offset 9.
		int compressedLen = 13;
		int val32;
		int src_off;
		int flagIndex;
		// Inputs shorter than 11 bytes skip the matching loop and come out as literals only.
		if (threshold >= MODE_DEFAULT){
			val32 = (int) readLittleEndian(src, MODE_DEFAULT, 3);
			flagIndex = LONG_HEADER_SIZE;
			src_off = MODE_DEFAULT;
		}
		else{
			flagIndex = LONG_HEADER_SIZE;
			val32 = 0;
			src_off = MODE_DEFAULT;
		}
		int literalRun = 0;
		// The sentinel starts at bit 31, and each item shifts it right; a match also sets bit 31.
		// After 31 items the sentinel reaches bit 0.
		long compressFlags = 0x80000000L;
		while (src_off <= threshold) {
			if ((compressFlags & 1L) == 1L){
				// Once past three quarters of the input, the raw form is stored if saving is under
				// about 1/32. For example, with 1000 bytes at src_off 800, compressedLen must be
				// at most 775.
				if (src_off > (src.length >> 2) * 3 && compressedLen > src_off - (src_off >> 5)) {
					byte[] comp2 = new byte[src.length + LONG_HEADER_SIZE];
					writeHeader(comp2, formatVersion, false, src.length, src.length + LONG_HEADER_SIZE);
					System.arraycopy(src, MODE_DEFAULT, comp2, LONG_HEADER_SIZE, src.length);
					return comp2;
				}
				// Flush the full control word and reserve room for the next one
				writeLittleEndian(comp, flagIndex, compressFlags >>> 1 | 0x80000000L, WORD_SIZE);
				compressFlags = 0x80000000L;
				flagIndex = compressedLen;
				compressedLen += WORD_SIZE;
			}
			if (formatVersion == FORMAT_SIMPLE) {
				// At level 1, hashTable holds 3-byte values and h32 holds positions, so diff == 0
				// confirms that the bytes really match.
				int hash = (val32 >>> 12 ^ val32) & 0xfff;
				int ref = h32[hash][0];
				int diff = hashTable[hash] ^ val32;
				hashTable[hash] = val32;
				h32[hash][0] = src_off;
				// Accepts distances over 2, or a distance of 1 inside a run of six equal bytes
				// after at least 3 literals.
				if (diff == 0 && hashBits[hash] != 0 && (src_off - ref > 2 || src_off == ref + 1 && literalRun >= 3
						&& src_off > 3 && src[src_off] == src[src_off - 3] && src[src_off] == src[src_off - 2]
						&& src[src_off] == src[src_off - 1] && src[src_off] == src[src_off + 1]
						&& src[src_off] == src[src_off + 2])) {
					compressFlags = compressFlags >>> 1 | 0x80000000L;
					byte refByte = src[ref + 3];
					int i = src_off + 3;
					// If the 4th byte differs, the match length is 3, written as nibble 1.
					if (refByte != src[i]) {
						int code = hash << 4 | 1;
						comp[compressedLen + 0] = (byte) (code >>> 0);
						comp[compressedLen + 1] = (byte) (code >>> 8);
						compressedLen += 2;
					}
					else {
						// Length is capped at 255 and at src.length - 4 - src_off.
						int maxLength = src.length - 4 - src_off + 1 - 1 > 255 ? 255 : src.length - 4 - src_off + 1 - 1;
						i = src_off + 4;
						if (src[ref + i - src_off] == src[i]) {
							i++;
							if (src[ref + i - src_off] == src[i]) {
								i++;
								while (true) {
									int probe = i - src_off;
									if (src[ref + probe] != src[i] || probe >= maxLength) {
										break;
									}
									i++;
								}
							}
						}
						int matchLen = i - src_off;
						int shifted = hash << 4;
						// Lengths under 18 use two bytes with nibble length-2. Longer ones use
						// three bytes with nibble 0. For example, length 20 at slot 0x0ab gives
						// 0xb0, 0x0a, 0x14.
						if (matchLen < 18) {
							matchLen -= 2;
							int code = matchLen | shifted;
							comp[compressedLen + 0] = (byte) (code >>> 0);
							comp[compressedLen + 1] = (byte) (code >>> 8);
							compressedLen += 2;
						}
						else {
							writeLittleEndian(comp, compressedLen, matchLen << 16 | shifted, 3);
							compressedLen += 3;
						}
					}
					// Hashing resumes at the match end, so positions inside the match stay
					// unhashed, as in decompress.
					val32 = (int) readLittleEndian(src, i, 3);
					src_off = i;
					literalRun = 0;
					continue;
				}
				literalRun++;
				hashBits[hash] = 1;
				comp[compressedLen] = src[src_off];
				src_off++;
				compressedLen++;
				// Rolling update to the next three bytes; src_off ≤ threshold keeps src_off + 2 in
				// range.
				val32 = val32 >>> 8 & 0xffff | (src[src_off + 2] & 0xff) << 16;
				compressFlags = compressFlags >>> 1;
				continue;
			}
			val32 = (int) readLittleEndian(src, src_off, 3);
			int maxlen2 = src.length - 4 - src_off + 1 - 1 > 255 ? 255 : src.length - 4 - src_off + 1 - 1;
			int seq2 = (val32 >>> 12 ^ val32) & 0xfff;
			// hashBits counts insertions as a byte, and a count that wraps negative past 127 still
			// scans all 16 slots.
			int count = hashBits[seq2];
			int ref2 = 0;
			int totalDiff = 0;
			// Look for the longest match among the remembered positions of this hash
			for (int i = 0; i < BUCKET_COUNT && (count > i || count < 0); i++){
				int ref = h32[seq2][i];
				// A candidate must share 3 bytes and lie at least 3 back. The longer match wins,
				// and on ties the nearer one wins.
				if ((byte) val32 == src[ref] && (byte) (val32 >>> 8) == src[ref + 1]
						&& (byte) (val32 >>> 16) == src[ref + 2] && ref < src_off - 2){
					int i2;
					for (i2 = 3; src[ref + i2] == src[src_off + i2] && i2 < maxlen2; i2++) {}
					if (i2 > totalDiff || i2 == totalDiff && ref > ref2){
						totalDiff = i2;
						ref2 = ref;
					}
				}
			}
			// Overwrites the ring slot in rotation by using count & 0xf.
			h32[seq2][count & 0xf] = src_off;
			count++;
			hashBits[seq2] = (byte) count;
			int diff;
			// The distance must fit the 17-bit field of the longest codes.
			if (totalDiff >= 3 && (diff = src_off - ref2) < 0x1ffff){
				// At level 3, the positions covered by the match are hashed too.
				for (int i2 = 1; i2 < totalDiff; i2++){
					int pos = src_off + i2;
					val32 = (int) readLittleEndian(src, pos, 3);
					int h2 = (val32 >>> 12 ^ val32) & 0xfff;
					byte slot = hashBits[h2]++;
					h32[h2][slot & 0xf] = pos;
				}
				src_off += totalDiff;
				compressFlags = compressFlags >>> 1 | 0x80000000L;
				// For example, length 10 at distance 500 falls to the two-byte form
				// (500<<6)|(7<<2)|2 = 32030, written as 0x1e 0x7d.
				if (totalDiff == 3 && diff <= 0x3f){
					writeLittleEndian(comp, compressedLen, diff << 2, 1);
					compressedLen++;
				}
				else {
					if (totalDiff == 3 && diff <= 0x3fff){
						writeLittleEndian(comp, compressedLen, diff << 2 | 1, 2);
					}
					else {
						if (totalDiff > 18 || diff > 0x03ff){
							// Here length-2 is 1-31, never 0, which keeps it apart from the
							// four-byte form, whose bits 2-6 are 0.
							if (totalDiff <= 33){
								totalDiff -= 2;
								writeLittleEndian(comp, compressedLen, diff << 7 | totalDiff << 2 | 3, 3);
								compressedLen += 3;
								continue;
							}
							totalDiff -= 3;
							writeLittleEndian(comp, compressedLen, diff << 15 | totalDiff << 7 | 3, WORD_SIZE);
							compressedLen += WORD_SIZE;
							continue;
						}
						totalDiff -= 3;
						writeLittleEndian(comp, compressedLen, diff << 6 | totalDiff << 2 | 2, 2);
					}
					compressedLen += 2;
				}
			}
			else {
				comp[compressedLen] = src[src_off];
				src_off++;
				compressedLen++;
				compressFlags = compressFlags >>> 1;
			}
		}
		// Remaining bytes are written as literals
		while (src_off <= src.length - 1) {
			if ((compressFlags & 1L) == 1L){
				writeLittleEndian(comp, flagIndex, compressFlags >>> 1 | 0x80000000L, WORD_SIZE);
				flagIndex = compressedLen;
				compressFlags = 0x80000000L;
				compressedLen += WORD_SIZE;
			}
			comp[compressedLen] = src[src_off];
			src_off++;
			compressedLen++;
			compressFlags = compressFlags >>> 1;
		}
		// Shifting the partial word until the sentinel is at bit 0 makes the flush place its first
		// item at bit 0.
		while ((compressFlags & 1L) != 1L) {
			compressFlags = compressFlags >>> 1;
		}
		writeLittleEndian(comp, flagIndex, compressFlags >>> 1 | 0x80000000L, WORD_SIZE);
		// The header goes last because only then is compressedLen known.
		writeHeader(comp, formatVersion, true, src.length, compressedLen);
		byte[] buf = new byte[compressedLen];
		System.arraycopy(comp, MODE_DEFAULT, buf, MODE_DEFAULT, compressedLen);

		return buf;
	}

	/** Reads the uncompressed length from the header **/
	public static long readOriginalSize(byte[] src) {
		// The short header keeps the original size in the single byte at offset 2.
		return headerSize(src) == LONG_HEADER_SIZE ? readLittleEndian(src, OFFSET_SIZE + FORMAT_SIMPLE, WORD_SIZE) :
				readLittleEndian(src, SIZE_OFFSET, FORMAT_SIMPLE);
	}
}
