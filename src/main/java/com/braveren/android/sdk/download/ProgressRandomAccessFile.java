/*
 * File writer that adds up the bytes passed through its write method and reports the running total
 * to its DownloadTask after each write.
 */
package com.braveren.android.sdk.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 获取进度，一般用来实时显示进度
 */
final class ProgressRandomAccessFile extends RandomAccessFile
{
	final DownloadTask task;
	private int bytesWritten = 0;
	
	public ProgressRandomAccessFile(final DownloadTask task, File file, String mode) throws FileNotFoundException
	{
		super(file, mode);
		this.task = task;
	}
	
	/**
	 * 写入数据后累计已写入的字节数并发布进度
	 */
	@Override 
	public void write(byte[] buffer, int offset, int count) throws IOException
	{ 
	   super.write(buffer, offset, count); 
	   // The total covers only writes made through this instance, starting from zero.
	   bytesWritten += count;
	   task.publishProgress(bytesWritten);
    }
}
