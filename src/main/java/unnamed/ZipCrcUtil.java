/*
 * Computes a CRC32 over the central directory of a zip file. The file is scanned backwards for the
 * End Of Central Directory record to get the directory's size and offset. Exactly those bytes are
 * then read and checksummed, and the file is closed on every path.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrcUtil {
	static class CentralDirectory {
		public long offset;
		public long size;
	}

	public static long computeFileCrc(File file) throws IOException {
		RandomAccessFile f = new RandomAccessFile(file, "r");
		try {
			CentralDirectory dir = findEndOfCentralDirectory(f);
			return computeEntryCrc(f, dir);
		} finally {
			f.close();
		}
	}

	public static CentralDirectory findEndOfCentralDirectory(RandomAccessFile f)
			throws IOException, ZipException {
		// 22 bytes is the smallest End Of Central Directory record, so the search starts at the
		// last place one could begin.
		long pos = f.length() - 22;
		if (pos < 0) {
			throw new ZipException("File too short to be a zip file: " + f.length());
		}
		// The search reaches back at most 64 KiB, the largest zip comment, and never past the
		// start of the file.
		long stop = Math.max(pos - 0x10000, 0);
		int ENDSIG = 0x06054b50;
		int ENDSIGReversed = Integer.reverseBytes(ENDSIG);

		do {
			f.seek(pos);
			// Zip fields are little-endian while readInt reads big-endian, so the signature and
			// the fields are handled byte-reversed.
			if (f.readInt() == ENDSIGReversed) {
				// Skips the disk numbers and entry counts to reach the directory size and offset.
				f.skipBytes(2 + 2 + 2 + 2);
				CentralDirectory dir = new CentralDirectory();
				// Masked so the unsigned 32-bit value stays positive in a long.
				dir.size = Integer.reverseBytes(f.readInt()) & 0xffffffffL;
				dir.offset = Integer.reverseBytes(f.readInt()) & 0xffffffffL;
				return dir;
			}
			pos--;
		} while (pos >= stop);

		throw new ZipException("End Of Central Directory signature not found");
	}

	public static long computeEntryCrc(RandomAccessFile f, CentralDirectory dir)
			throws IOException {
		final int bufsize = 16 * 1024;

		CRC32 crc = new CRC32();
		long size = dir.size;
		f.seek(dir.offset);
		byte[] buffer = new byte[bufsize];
		// Each read is capped at the remaining size so no byte past the directory enters the
		// checksum. For example, a 20000-byte directory is read as 16384 and then 3616 bytes.
		int numRead = f.read(buffer, 0, (int) Math.min(bufsize, size));
		// Also stops at end of file, so a truncated file yields the CRC of the bytes actually
		// read.
		while (numRead != -1) {
			crc.update(buffer, 0, numRead);
			size -= numRead;
			if (size == 0) {
				break;
			}
			numRead = f.read(buffer, 0, (int) Math.min(bufsize, size));
		}
		return crc.getValue();
	}
}
