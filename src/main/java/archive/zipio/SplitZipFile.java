/*
 * Maps a split index to the file holding that part of a split archive; the last index is the main
 * archive file itself.
 */
package archive.zipio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SplitZipFile extends BaseSplitFile {
	public int lastSplitIndex;

	public SplitZipFile(File file, boolean isRead, int lastSplitIndex) throws FileNotFoundException {
		super(file, isRead, lastSplitIndex);
		this.lastSplitIndex = lastSplitIndex;
	}

	@Override
	public File getSplitFile(int splitIndex) throws IOException  {
		if (splitIndex == lastSplitIndex) {
			return file;
		} 

		// Parts are named <name>.z01, <name>.z02, ... <name>.z10, ...
		String zipFile = file.getCanonicalPath();
		String splitFile;
		// Below index 9 the number gets a leading zero: index 0 gives .z01, index 8 gives .z09,
		// index 9 gives .z10.
		if (splitIndex >= 9) {
			splitFile = zipFile.substring(0, zipFile.lastIndexOf("."));
			splitFile += ".z";
		} else {
			splitFile = zipFile.substring(0, zipFile.lastIndexOf("."));
			splitFile += ".z0";
		}
		splitFile += (splitIndex + 1);
		
		return new File(splitFile);
	}

}
