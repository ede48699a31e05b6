/*
 * Gzip compression and decompression of whole byte arrays in memory. On an IOException, either
 * method prints the stack trace and returns an empty array instead of throwing. A null input
 * throws NullPointerException.
 */
package os;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Compressor {
    public  byte[] gzipCompress(byte[] content) {
        byte[] compressed = new byte[0];
        // The input length is used only as the initial buffer capacity; the stream grows if the
        // output is larger.
        try (ByteArrayOutputStream byteStream = new ByteArrayOutputStream(content.length)) {
            // The inner try closes the gzip stream before toByteArray, which writes the gzip
            // trailer into byteStream; reading the bytes earlier would produce an incomplete gzip
            // stream.
            try (GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream)) {
                gzipStream.write(content);
            }
            compressed = byteStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressed;
    }
   public  byte[] gzipUncompress(byte[] compressed) {
       byte[] uncompressed = new byte[0];
       try (ByteArrayInputStream byteStream = new ByteArrayInputStream(compressed)) {
           try (ByteArrayOutputStream resultStream = new ByteArrayOutputStream()) {
               try (GZIPInputStream gzipInputStream = new GZIPInputStream(byteStream)) {
                   // Copies the input in 1024-byte chunks until read returns -1, so the output
                   // size is not limited by the buffer size.
                   byte[] buffer = new byte[1024];
                   int len;
                   while ((len = gzipInputStream.read(buffer)) != -1) {
                       resultStream.write(buffer, 0, len);
                   }
                   uncompressed = resultStream.toByteArray();
               }
           }
       } catch (IOException e) {
           e.printStackTrace();
       }
       return uncompressed;
   }
}
