/*
 * Builds a PasswordDecrypter for an encrypted entry from the password, the header's check value
 * and a 12-byte block read from the entry's input.
 */
package archive.zipio;

import java.io.IOException;

import crypto.PasswordDecrypter;
import exception.ArchiveException;
import model.FileHeader;

public class EncryptionHeaderReader extends BaseHeaderReader<PasswordDecrypter> {

	public EncryptionHeaderReader(ZipInput zipInput, FileHeader fileHeader, char[] pwd)
			throws IOException, ArchiveException {
		super(zipInput, fileHeader, pwd);
	}

	@Override
	public PasswordDecrypter createDecryptor(FileHeader fileHeader, char[] pwd) throws ArchiveException, IOException {
		return new PasswordDecrypter(pwd, fileHeader.getCheckValue(), readHeaderBytes());
	}

	/**
	 * Consumes the next 12 bytes of input, so each call moves the stream on.
	 */
	public final byte[] readHeaderBytes() throws IOException {
		byte[] headerBytes = new byte[12];
		readFully(headerBytes);
		return headerBytes;
	}
	
}
