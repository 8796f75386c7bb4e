/*
 * Resolves and creates the app's storage directories, checks file and disk state, and moves file
 * bytes over HTTP and local disk. Directory paths come from getDir, which prefers the external app
 * files dir, or from getDownloadDir, which tries a public "gh-download" folder first. Either way
 * the path is passed through checkDir so the directory exists before use. isCanDownload chains
 * getDownloadDir and getFreeSpaceByPath to compare a size against free megabytes. downloadFile and
 * uploadFile each open their own HttpURLConnection and disconnect it in finally, while readFile
 * and saveFile copy through 2048-byte buffers.
 */
package com.gh.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 文件夹操作类
 */
public class FileUtils {

	/**
	 * Probe file name, fixed once per process at class load as the current millisecond count plus
	 * ".log", so repeated getDownloadDir calls reuse one probe file.
	 */
	private static final String TEST_FILE_NAME = System.currentTimeMillis() + ".log";

	/**
	 * 返回下载目录，优先返回SD卡目录，必要时返回应用数据缓存目录
	 * 
	 * @param context
	 * @return　绝对路径
	 */
	public static String getDownloadDir(Context context) {
		String downloadDir = null;

		// 先尝试SD卡
		if (isMounted() && app.tracking.FileUtils.isUsingExternalDownloadDir()) {
			// External route: builds <external storage root>/gh-download and creates it via
			// checkDir.
			String filesDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			downloadDir = checkDir(filesDir + File.separator + "gh-download");

			// Writability probe: creating the file fails on a read-only or inaccessible folder,
			// and downloadDir is then nulled so the internal fallback below runs. If the probe
			// already exists from an earlier call, the directory is accepted without a new write
			// test.
			File file = new File(downloadDir + File.separator + TEST_FILE_NAME);
			if (!file.exists()) {
				try {
					if (!file.createNewFile()) {
						downloadDir = null;
						Utils.log("cannot create file");
					}
				} catch (IOException e) {
					downloadDir = null;
					e.printStackTrace();
					Utils.log("cannot create file");
				}
			}
		}

		// 不行再采用应用数据目录下的gh-download
		if (downloadDir == null) {
			// Fallback when external storage is not mounted, the external route is disabled, or
			// the probe could not be created.
			String filesDir = context.getFilesDir().getAbsolutePath();
			downloadDir = checkDir(filesDir + File.separator + "gh-download");
			try {
				// Gives the internal folder mode 755 so that other processes can list and read it.
				// The method waits for chmod to finish and destroys the process in finally so no
				// child process is left running.
				Process process = Runtime.getRuntime().exec("chmod 755 " + downloadDir);
				try {
					process.waitFor();
				} catch (InterruptedException e) {
					// Restores the interrupt flag that waitFor cleared, so callers higher up can
					// still see the interruption.
					Thread.currentThread().interrupt();
				} finally {
					process.destroy();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return downloadDir;
	}

	/**
	 * 根据文件名获取全路径
	 * @param fileName
	 * @return 全路径
	 */
	public static String getDownloadPath(Context context, String fileName) {
		// Calls getDownloadDir each time, so every call may again create directories and the probe
		// file.
		return getDownloadDir(context) + File.separator + fileName;
	}

	/**
	 * 根据文件名获取Log全路径
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String getLogPath(Context context, String fileName) {
		return checkDir(getDir(context, "log")) + File.separator + fileName;
	}

	/**
	 * 获取平台图片的保存目录
	 */
	public static String getPlatformPicDir(Context context) {
		return checkDir(getDir(context, "PlatformPic"));
	}

    /**
	 * 根据文件名获取图片的保存路径
	 */
	public static String getPicPath(Context context,String fileName) {
		return checkDir(getDir(context, "Pic")) + File.separator + fileName;
	}

	/**
	 * 获取广告图片的保存目录
	 */
	public static String getAdPicDir(Context context) {
		return checkDir(getDir(context, "AdPic"));
	}

    /**
     * 检查并创建目录
     * @param dir 绝对路径
     * @return
     */
	private static String checkDir(String dir) {
		// 同名的非目录文件先删除
		File file = new File(dir);
		// A plain file with the directory's name would block mkdirs, so it is removed first.
		if (file.exists() && !file.isDirectory()) {
			file.delete();
		}

		// 创建目录
		if (!file.exists()) {
			// The results of delete and mkdirs are not checked, so the returned path may not exist
			// if either step fails.
			file.mkdirs();
		}
		return dir;
	}

    /**
     * 删除文件
     * @param savePath
     */
	public static void deleteFile(String savePath) {
		File file = new File(savePath);
		if (file.exists()) {
			file.delete();
		}
	}

    /**
     * 判断文件是否为空
     * @param path
     * @return
     */
	public static boolean isEmptyFile(String path) {
		File file = new File(path);
		// A missing file and a zero-length file are both reported as empty.
		return !file.exists() || file.length() == 0;
	}

    /**
     * 扫描磁盘是否可用
     * @return
     */
	public static boolean isMounted() {
		String status = Environment.getExternalStorageState();
		return status.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取文件目录
	 * @param context
	 * @param name
	 * @return
	 */
	public static String getDir(Context context, String name) {
		// Only builds the path and creates nothing; every caller in this class wraps the result in
		// checkDir.
		String dir = null;
		if (isMounted()) {
			File file = context.getExternalFilesDir(null);
			if (file != null) {
				// getExternalFilesDir can return null even when storage reports mounted, so dir
				// stays null in that case and the internal files dir is used instead.
				dir = file.getAbsolutePath() + File.separator + name;
			}
		}

		if (dir == null) {
			dir = context.getFilesDir().getAbsolutePath() + File.separator + name;
		}
		return dir;
	}

    /**
     * 获取fileName目录下的空余磁盘空间
     * @param fileName
     * @return
     */
    @SuppressWarnings("deprecation")
	public static float getFreeSpaceByPath(String fileName) {
        float freeSpace = 0f;

    	StatFs statFs = new StatFs(fileName);
    	long blockSize = statFs.getBlockSize();
    	long availableBlocks = statFs.getAvailableBlocks();

    	// The result is in megabytes: with 4096-byte blocks and 262144 available blocks,
    	// 1073741824 bytes / 1024 / 1024 gives 1024.0.
    	freeSpace = (blockSize * availableBlocks) / (float)1024 / (float)1024;

    	return freeSpace;
    }

	/**
	 * 判断下载的文件是否超出磁盘大小
	 * @param context
	 * @param sizeStr
	 * @return
	 */
	public static String isCanDownload(Context context, String sizeStr) {
		String ret = null;

		// 提取文件size，转换为float类型
		String sizeDigits = "";
		// Keeps only digits and dots, so "12.5MB" becomes "12.5". Any unit suffix is dropped and
		// the number is compared directly with megabytes of free space.
		for (int i = 0; i < sizeStr.length(); ++i) {
			char ch = sizeStr.charAt(i);
			if ((ch >= '0' && ch <= '9') || ch == '.') {
				sizeDigits += sizeStr.charAt(i);
			}
		}

		float size = 0;
		// An empty digit string leaves size at 0, so the check always passes. Input such as
		// "1.2.3" would make Float.valueOf throw NumberFormatException out of this method.
		if (sizeDigits.length() != 0)
			size = Float.valueOf(sizeDigits);

		// 获取下载目录的剩余空间
		float free = getFreeSpaceByPath(FileUtils.getDownloadDir(context));
		// Returns null when there is enough space, otherwise the out-of-space message string.
		if (free < size) {
			ret = "手机存储空间不足，无法进行下载！";
		}

		return ret;
	}

	public static int downloadFile(String urlStr, String savePath) throws IOException {
		HttpURLConnection conn = null;

		DataInputStream dis = null;
		FileOutputStream fos = null;


		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			// The connect and read timeouts are each 5 seconds.
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			conn.connect();

			int responseCode = conn.getResponseCode();
			// Only 200 writes to disk; any other status is returned as is and leaves savePath
			// untouched.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				dis = new DataInputStream(conn.getInputStream());

				File file = new File(savePath);
				// Any existing file is deleted and recreated, so a partial copy from an earlier
				// attempt is never appended to.
				if(file.exists()) {
					file.delete();
				}
				file.createNewFile();

				fos = new FileOutputStream(file);

				int len = 0;
				byte[] buffer = new byte[1024];

				while ((len = dis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}

				fos.flush();
				fos.close();
				dis.close();

				// The streams are nulled after closing so the finally block does not close them a
				// second time.
				dis = null;
				fos = null;

				return responseCode;
			} else {
				return responseCode;
			}
		} catch (IOException e) {
			// An IOException from connecting or copying is printed and the method falls through to
			// return -1. An IOException thrown by close inside finally still propagates to the
			// caller.
			e.printStackTrace();
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
			if(fos != null) {
				fos.close();
			}
			if(dis != null) {
				dis.close();
			}
		}

		return -1;
	}

    /**
     * <p>description：以multipart/form-data方式上传文件
     */
	public static JSONObject uploadFile(String urlStr, final String sourceFile, String token) {
		String result = null;
		String end = "\r\n";
		String twoHyphens = "--";
		String random16 = UUID.randomUUID().toString().replaceAll("-", "");
		// The boundary is the first 16 hex characters of a random UUID with its dashes removed.
		String boundary = random16.substring(0, 16);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);
			// The TOKEN header is sent only when a token is given.
			if (token != null) conn.setRequestProperty("TOKEN", token);

			// Replaces the calling thread's StrictMode policy with one that only logs disk and
			// network access, and this policy stays in place after the method returns.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()

					.penaltyLog().build();
			StrictMode.setThreadPolicy(policy);

			File uploadFile = new File(sourceFile);
			if (uploadFile.exists()) {
				Utils.log("name = " + uploadFile.getName());
				Utils.log("length = " + uploadFile.length());
			}

			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());

			// The body is written in this order: "--boundary", the Content-Disposition line for
			// field "Filedata", a blank line, the raw file bytes, CRLF, and finally "--boundary--"
			// to close the multipart body.
			result = twoHyphens + boundary + end;
			ds.writeBytes(result);
			result = "Content-Disposition: form-data; name=\"Filedata\";"
					+ "filename=\"" + uploadFile.getName() + "\"" + end;
			ds.writeBytes(result);
			ds.writeBytes(end);

			// A missing source file makes FileInputStream throw here, and the outer catch turns
			// that into a null result.
			FileInputStream fStream = new FileInputStream(uploadFile);
			/*
			 * 设置每次写入8192bytes
			 */
			int bufferSize = 8192;
			byte[] buffer = new byte[bufferSize];
			int length;
			/*
			 * 从文件读取数据到缓冲区
			 */
			try {
				while ((length = fStream.read(buffer)) != -1) {
					/*
					 * 将数据写入DataOutputStream中
					 */
					ds.write(buffer, 0, length);
				}
			} finally {
				fStream.close();
			}
			ds.writeBytes(end);
			// data finish
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			/* close streams */
			ds.flush();
			ds.close();

			int statusCode;
			InputStream in = null;
			// A non-2xx status makes getInputStream throw, so the error stream is read instead and
			// error bodies can still be parsed.
			try {
				in = conn.getInputStream();
			} catch (IOException e) {
				in = conn.getErrorStream();
			}

			StringBuffer sb = new StringBuffer();

			int ch;
			try {
				InputStreamReader reader = new InputStreamReader(in, "UTF-8");
				// The body is decoded as UTF-8 one character at a time into sb.
				while ((ch = reader.read()) != -1) {
					sb.append((char) ch);
				}
			} finally {
				if (in != null) {
					in.close();
				}
			}

			Utils.log("content = " + sb.toString().trim());

			statusCode = conn.getResponseCode();
			Utils.log("statusCode = " + statusCode);
			// For 200 and 403 the body must be a JSON object, and statusCode is added to it. For
			// 401 only statusCode is returned. Any other status returns null.
			if (statusCode == 200) {
				JSONObject obj = new JSONObject(sb.toString().trim());
				obj.put("statusCode", 200);
				return obj;
			} else if (statusCode == 403) {
				JSONObject obj = new JSONObject(sb.toString().trim());
				obj.put("statusCode", 403);
				return obj;
			} else if (statusCode == 401) {
				JSONObject obj = new JSONObject();
				obj.put("statusCode", 401);
				return obj;
			}
		}catch(Exception e)
		{
			// Any failure, including JSON parse errors, is logged and gives null.
			e.printStackTrace();
			Utils.log("Fail:" + e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}

    /**
     * <p>description： 读取文件内容
     */
	public static byte[] readFile(File file) {
		FileInputStream in = null;
		ByteArrayOutputStream out = null;
		byte[] result = null;
		try {
			// Returns null for a null file or on an IOException, otherwise the whole file content.
			if (file != null) {
				in = new FileInputStream(file);
				out = new ByteArrayOutputStream();

				byte[] b = new byte[2048];
				int len = 0;
				while ((len = in.read(b)) != -1) {
					out.write(b, 0, len);
				}
				out.flush();

                result = out.toByteArray();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

    /**
     * <p>description： 写入文件
     */
	public static void saveFile(File file, byte[] content) {
		ByteArrayInputStream in = null;
		FileOutputStream out = null;
		try {
			// FileOutputStream truncates an existing file, so the content replaces it. A null file
			// or null content writes nothing.
			if (file != null && content != null) {
				in = new ByteArrayInputStream(content);
				out = new FileOutputStream(file);

				byte[] b = new byte[2048];
				int len = 0;
				while ((len = in.read(b)) != -1) {
					out.write(b, 0, len);
				}
				out.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
