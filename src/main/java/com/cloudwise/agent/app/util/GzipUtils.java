package com.cloudwise.agent.app.util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

/**
 * Decompresses a whole gzip payload held in memory and returns it as a new array sized to the
 * decompressed length.
 */
public class GzipUtils 
{
    public static byte[] unGZip(byte[] data )
    {  
        byte[] b = null;  
        try {  
            ByteArrayInputStream bis = new ByteArrayInputStream(data);  
            GZIPInputStream gzip = new GZIPInputStream(bis);  
            // The output goes into a 1 MiB buffer that doubles when it runs short. Each read asks
            // for up to 1024 bytes at the current offset.
            byte[] buf = new byte[1048576];  
            int num = -1;  
            int offset = 0;
            DataInputStream in = new DataInputStream(gzip);
            while ((num = in.read(buf,offset,1024)) != -1) 
            {  
                offset+=num;
                if (buf.length - offset < 1024)
                {
                    buf = Arrays.copyOf(buf, buf.length * 2);
                }
            }  
            // Trims the result to the bytes actually read, so a 3000-byte payload yields a
            // 3000-byte array.
            b = new byte[offset];  
            System.arraycopy(buf, 0, b, 0, b.length);  
            in.close();  
            gzip.close();  
            bis.close();  
        } catch (Exception ex) {  
            ex.printStackTrace();
            b = null;  
        }  
        return b;  
    }
}
