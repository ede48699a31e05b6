package data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Get MD5 Checksum from the file on your disk or from the InputStream object.
 */
public class MD5Fingerprint {


    private final static int STREAM_BUFFER_SIZE = 8096;
    private final static int HEX_RADIX = 0x10;
    private final static int HEX_DIGIT_COUNT = 32;

    /**
     * Get MD5 checsum from the InputStream.
     *
     * @param in The InputStream to read
     * @return The checksum itself
     * @throws IOException              I/O operation has failed or has been
     *                                  interrupted..
     * @throws InterruptedException     This operation has been interrupted.
     * @throws NoSuchAlgorithmException MD5 hash is not supported in this system.
     */
    public String getMd5(final InputStream in) throws IOException, InterruptedException,
            NoSuchAlgorithmException {
        // Reads the stream to its end but does not close it; the caller keeps ownership of the
        // stream.
        int readed;

        MessageDigest md5Digest;
        String md5;
        byte[] buffer;

        //First create MD5 hash
        md5Digest = MessageDigest.getInstance("MD5");


        //Create array for data
        buffer = new byte[STREAM_BUFFER_SIZE];

        //Reset current state of object to use it again.
        md5Digest.reset();

        //Read stream to the end
        while ((readed = in.read(buffer)) > 0) {
            //Update hash value according to currently read data
            md5Digest.update(buffer, 0, readed);
        }
        //After we processed all of data, we can get MD5 digest.
        md5 = new BigInteger(1, md5Digest.digest()).toString(HEX_RADIX);

        //Now, we need to complete checksum to be the length of 32
        if (md5.length() == HEX_DIGIT_COUNT) {
            return md5;
        }

        //Pad with leading zeros up to 32 hex digits
        final int restLength = HEX_DIGIT_COUNT - md5.length();
        // BigInteger drops leading zeros. For example, a digest whose first byte is 0x0A prints as
        // 31 hex digits, so one '0' is added here.
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < restLength; ++i) {
            sb.append('0');
        }
        sb.append(md5);

        return sb.toString();
    }

    /**
     * Get MD5 checsum from the file.
     *
     * @param file File object to get MD5 sum from
     * @return The checksum itself
     * @throws FileNotFoundException    this file does not exist.
     * @throws IOException              I/O operation has failed or has been
     *                                  interrupted..
     * @throws InterruptedException     This operation has been interrupted.
     * @throws NoSuchAlgorithmException MD5 hash is not supported in this system.
     */
    public String getMd5(final File file) throws IOException, InterruptedException,
            NoSuchAlgorithmException {
        // The try-with-resources block closes the file even when hashing throws.
        String md5;

        //Firstly, open stream to read
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            //getMD5() method of the InputStream
            md5 = getMd5(fileInputStream);
        }
        return md5;
    }


    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits. A null input throws NullPointerException. If MD5 is unavailable, the result is an
     * empty string.
     */
    public static String getMd5(final String input) {
        try {

            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // The mask turns a negative byte into 0-255: -1 gives "ff", and 5 gives "5", which
                // the loop pads to "05".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
