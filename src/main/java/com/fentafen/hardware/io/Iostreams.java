/*
 * Byte stream helpers. One writes a whole array to an output stream and then closes that stream.
 * The other drains an input stream into memory 1024 bytes at a time.
 */
package com.fentafen.hardware.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Iostreams 
{

	public static void writeBytesToStream(OutputStream stream,byte[] bytes)
	{
		// Null input makes this a no-op, and in that case the stream is left open.
		if(stream==null||bytes==null)
		{
			return;
		}
		try
		{
			stream.write(bytes,0, bytes.length);
			stream.flush();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}finally
		{
			try
			{
				// The caller's stream is closed even when the write failed, so it can take only
				// one call.
				stream.close();
			} catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Reads to end of stream and closes only the buffer, never inputStream. A null inputStream
	 * or a failed read gives null.
	 */
	public static byte[] getBytesFromStream(InputStream inputStream)
	{
		ByteArrayOutputStream outputStream = null;
		byte[] bytes = null;
		
		try
		{
			outputStream = new ByteArrayOutputStream();

			byte[] cache = new byte[1024];
			
			int readCount = 0;
			
			while(readCount!=-1)
			{
				try
				{
					readCount = inputStream.read(cache);
				} catch (IOException e)
				{
					e.printStackTrace();
					// The finally block still closes the buffer on this path, and any bytes read
					// before the failure are dropped.
					return null;
				}
				
				if(readCount!=-1)
				{
					outputStream.write(cache,0, readCount);
				}
			}
			outputStream.flush();
			bytes = outputStream.toByteArray();
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				outputStream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return bytes;
	}
	
}
