/*
 * Static helpers for reading and writing files, assets, byte arrays and bitmaps, and for emptying
 * or deleting directories. Writers first call ensureFile to create missing parent folders and an
 * empty target file, then open a stream and release it through closeQuietly in a finally block.
 * Failures inside the try blocks are printed and turned into false, null or an empty or partial
 * string rather than thrown. Text readers join lines with their terminators removed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

	
	
	
	/**
	 * Returns false for an empty path or empty content, so an empty string never truncates an
	 * existing file; with append false an existing file is replaced. The result of ensureFile is
	 * ignored, so FileWriter reports any folder that could not be made.
	 */
	public static boolean writeTextFile(String filePath, String content, boolean append)
	{
		if(TextUtils.isEmpty(filePath))
		{
			return false;
		}
		if(TextUtils.isEmpty(content))
		{
			return false;
		}
		FileWriter writer = null;;
		boolean isSuccess = false;
		try
		{
			ensureFile(filePath);
			writer = new FileWriter(filePath, append);
			writer.write(content);
			isSuccess = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(writer);
		}
		return isSuccess;
	}
	
	public static String decompressToString(byte[] bytes)
	{

		//判断是否为gzip
		byte head[] = new byte[2];   
		head[0] = (byte) bytes[0];   
		head[1] = (byte) bytes[1]; 
		// Reads the first two bytes as a big-endian number: the gzip header bytes 0x1f and 0x8b
		// give 0x1f00 | 0x8b = 8075. The array must hold at least two bytes, because this indexing
		// runs outside the try and a shorter or null array throws to the caller.
		int isGziped = (((head[0] << 8) | (head[1] & 0xFF)) == 8075) ? 1 : 0;
		
		InputStream is = null;
		StringBuilder stringBuilder = new StringBuilder();
		try 
		{
			InputStream byteArrInput = new ByteArrayInputStream(bytes);
			if (isGziped == 1) 
			{
				is = new GZIPInputStream(byteArrInput);
			} 
			else 
			{
				is = byteArrInput;
			}
			// Uses a charset name from StringDecoder and a 1000-char buffer; line terminators are
			// dropped, so two lines a and b come back as ab.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
			for (String line = reader.readLine(); line != null; line = reader.readLine()) 
			{
				stringBuilder.append(line);
			}
			is.close();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(is);
		}
		// On a read or decompression error, the text read so far is returned, possibly empty but
		// never null.
		String res = stringBuilder.toString();
		return res;
	}
	
	/**
	 * Returns null for an empty path or on any exception, including a path with no parent, where
	 * getParentFile is null and the exists call throws.
	 */
	public static File ensureFile(String filePath)
	{
		if(TextUtils.isEmpty(filePath))
		{
			return null;
		}
		File file = null;
		try
		{
			file = new File(filePath);
			File folder = file.getParentFile();
			if(!folder.exists())
			{
				folder.mkdirs();
			}
			if(!file.exists())
			{
				file.createNewFile();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			file = null;
		}
		return file;
	}
	
	/**
	 * Returns null for a null context or empty name; otherwise the asset's lines are joined
	 * without separators in the platform default charset, and a missing asset yields an empty
	 * string.
	 */
	public static String readAssetAsString(Context context, String fileName)
	{
		if(context == null)
		{
			return null;
		}
		if(TextUtils.isEmpty(fileName))
		{
			return null;
		}
		StringBuilder builder = new StringBuilder();
		InputStreamReader in = null;
		BufferedReader reader = null;
		try
		{
			in = new InputStreamReader(context.getResources().getAssets().open(fileName));
			reader = new BufferedReader(in);
			String line = null;
			while((line = reader.readLine()) != null)
			{
				builder.append(line);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(in);
			closeQuietly(reader);
		}
		return builder.toString();
	}
	
	
	/**
	 * The tree is emptied first because File.delete removes only files and empty directories; all
	 * errors are swallowed.
	 */
	public static void deletePath(String path){
		try 
		{
			clearDirectory(path);
			File file = new File(path);
			file.delete();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * If ensureFile returns null, the FileOutputStream constructor throws and the result is false.
	 * An empty array still creates the file or, without append, truncates it.
	 */
	public static boolean writeBytesToFile(byte[] bytes, String filePath, boolean append)
	{
		if(bytes == null)
		{
			return false;
		}
		if(TextUtils.isEmpty(filePath))
		{
			return false;
		}
		boolean isSuccess = false;
		FileOutputStream output = null;
		try
		{
			File file = ensureFile(filePath);
			output = new FileOutputStream(file, append);
			output.write(bytes);
			output.flush();
			isSuccess = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(output);
		}
		return isSuccess;
	
	}
	
	/**
	 * Deletes files directly and recurses into subdirectories. Returns false for a missing path or
	 * a plain file, and true only when at least one subdirectory was found, so a folder holding
	 * only files gives false even after they are deleted.
	 */
	public static boolean clearDirectory(String filePath){			
		File file = new File(filePath);
		if(!file.exists()){
			return false;
		}
		else if(!file.isDirectory()){
			return false;
		}
		String tempList[] = file.list();
		File temp = null;
		
		boolean hasItems = false;
		
		for (int i = 0; i < tempList.length; i++) {
			
			// Avoids a doubled separator when the caller's path already ends with one.
			if (filePath.endsWith(File.separator)) {
				temp = new File(filePath + tempList[i]);
			} else {
				temp = new File(filePath + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			if (temp.isDirectory()) {
				clearDirectory(filePath+StringDecoder.decode(new byte[]{}, new byte[]{})+tempList[i]);//先删除文件夹里面的文件
				deletePath(filePath+StringDecoder.decode(new byte[]{}, new byte[]{})+tempList[i]);//再删除空文件夹
				hasItems = true;
			}
		}
		return hasItems;
	}
	
	/**
	 * Rejects null or recycled bitmaps, empty paths and null formats; the file is always
	 * overwritten, and the result is what Bitmap.compress reports at quality 100.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat)
	{
		if(bitmap == null)
		{
			return false;
		}
		if(bitmap.isRecycled())
		{
			return false;
		}
		if(TextUtils.isEmpty(filePath))
		{
			return false;
		}
		if(compressFormat == null)
		{
			return false;
		}
		boolean isSuccess = false;
		FileOutputStream output = null;
		try
		{
			ensureFile(filePath);
			output = new FileOutputStream(filePath);
			isSuccess = bitmap.compress(compressFormat, 100, output);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(output);
		}
		return isSuccess;
	}
	
	/**
	 * Null-tolerant close whose errors are printed, not thrown, so finally blocks can pass streams
	 * that were never opened.
	 */
	private static void closeQuietly(Closeable stream)
	{
		if(stream != null)
		{
			try 
			{
				stream.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns null for an empty path or a missing file; otherwise, like readAssetAsString, the
	 * lines are joined without separators, or only the part read before an error is returned.
	 */
	public static String readFileToString(String filePath)
	{
		if(TextUtils.isEmpty(filePath))
		{
			return null;
		}
		File file = new File(filePath);
		if(!file.exists())
		{
			return null;
		}
		StringBuilder builder = new StringBuilder();
		InputStreamReader in = null;
		BufferedReader reader = null;
		try
		{
			in = new InputStreamReader(new FileInputStream(file));
			reader = new BufferedReader(in);
			String line = null;
			while((line = reader.readLine()) != null)
			{
				builder.append(line);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(in);
			closeQuietly(reader);
		}
		return builder.toString();
	}
	
	
	
}
