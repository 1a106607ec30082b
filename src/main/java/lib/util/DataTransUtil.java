/*
 * Static helpers that move data between byte arrays, strings, input streams, files, hex text and
 * ByteBuffers. Stream-to-bytes and stream-to-file copies read fixed-size chunks into an output
 * until the input runs out, and file writes create the target folder first. String conversions
 * without an explicit charset use the platform default, while buffer2String decodes UTF-8, so text
 * round-trips through string2Buffer and buffer2String only when the two encodings agree on it.
 * Streams returned by byte2Input, String2Input and File2Input are open, and closing them is left
 * to the caller.
 */
package lib.util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class DataTransUtil {
    public static InputStream byte2Input(byte[] buf) {
        return new ByteArrayInputStream(buf);
    }

    public static InputStream String2Input(final String data) {
        // getBytes with no argument encodes with the platform default charset, the same one
        // Input2String decodes with.
        return new ByteArrayInputStream(data.getBytes());
    }

    public static byte[] Input2byte(InputStream inStream)
            throws IOException {
        // Copies up to 100 bytes per read into a growing in-memory buffer; the loop stops when
        // read returns a count of zero or less, and inStream is left open.
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }
    public static String Input2String(InputStream is) throws IOException {
        // Uses the platform default charset. readLine drops each line terminator and a '\n' is put
        // back after every line, so "a\r\nb" gives "a\nb\n".
        BufferedReader reader=new BufferedReader(new InputStreamReader(is));
        StringBuffer sb=new StringBuffer();
        while (true) {
            String sr = reader.readLine();
            if(sr==null) {
                break;
            }
            sb.append(sr).append('\n');
        }
        return sb.toString();
    }


    /**
     * Reads the whole file in 1024-byte chunks. The finally block closes the file stream even when
     * a read throws. A missing path throws FileNotFoundException before anything is read.
     */
    public static byte[] File2byte(final String filePath) throws FileNotFoundException, IOException {
        byte[] buffer = null;
        File file = new File(filePath);
        FileInputStream fis = new FileInputStream(file);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        try {
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
        } finally {
            fis.close();
        }
        bos.close();
        buffer = bos.toByteArray();
        return buffer;
    }

    //把给定的byte数组写入给定的路径,需要指定文件名和扩展名
    public static void byte2File(final byte[] buf, final String folder, final String fileName) throws FileNotFoundException, IOException {
        // A null or empty buf writes nothing and creates no folder or file; otherwise an existing
        // file with the same name is overwritten.
        if (buf!=null&&buf.length!=0) {
            File filedir = new File(folder);
            if(!filedir.exists()){
                // mkdirs creates every missing parent directory; if the folder still cannot be
                // made, the FileOutputStream constructor below throws FileNotFoundException.
                filedir.mkdirs();
            }
            File file = new File(folder + File.separator + fileName);
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                bos.write(buf);
                // Closing the buffered stream flushes it and closes fos. The finally closes fos
                // again so the file is released even when write throws.
                bos.close();
            } finally {
                fos.close();
            }
        }
    }

    /**
     * Writes without flushing or closing; bos belongs to the caller, who must flush or close it
     * for the bytes to reach the underlying output.
     */
    public static void byteWriteInFile(final byte[] buf,BufferedOutputStream bos) throws IOException{
        bos.write(buf);
    }

    //input转新建文件
    public static void Input2File(InputStream ins, String filePath) throws FileNotFoundException, IOException {
        // Splits the path into its absolute parent folder and file name. A relative path resolves
        // against the working directory, so "out/a.bin" becomes folder "<working dir>/out" and
        // name "a.bin".
        File file = new File(filePath);
        Input2File(ins,file.getAbsoluteFile().getParentFile().getAbsolutePath(),file.getName());
    }
    /**
     * Copies the whole stream in 1024-byte chunks and then closes both streams. The nested finally
     * blocks close ins even if closing the output throws, so ins cannot be read again after this
     * call.
     */
    public static void Input2File(InputStream ins, String fileFolder,String fileNam) throws FileNotFoundException, IOException {

        File filedir = new File(fileFolder);
        if(!filedir.exists()){
            filedir.mkdirs();
        }
        File file = new File(fileFolder+File.separator+fileNam);
        FileOutputStream os = new FileOutputStream(file.getPath());
        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            while((len = ins.read(buffer)) != -1){
                os.write(buffer,0,len);
            }
            os.flush();
        } finally {
            try {
                os.close();
            } finally {
                if (ins!=null)
                    ins.close();
            }
        }
    }

    /**
     * The returned stream is open on the file.
     */
    public static InputStream File2Input(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }
    public static InputStream File2Input(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }



    public static final String bytesToHexString(byte[] bArray) {

        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns a signed byte into 0 to 255, so (byte)-1 gives "ff", which
            // is then upper-cased. Single digits get a leading 0, so {0x0A, (byte)0xFF} gives
            // "0AFF".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    // Convert hex string to byte[]
    public static byte[] hexStringToByte(String hex) {
        // Takes two characters per byte and drops an odd last character. Digits of either case are
        // accepted, e.g. "0A1F" gives {0x0A, 0x1F}.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * Upper-cases the character and returns its index in the digit string, so 'b' gives 11.
     */
    private static byte toByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase(c));
    }
    public static ByteBuffer string2Buffer(String str) {
        // Encodes with the platform default charset. The buffer is backed by that byte array,
        // starts at position 0 and has its limit at the byte count.
        return ByteBuffer.wrap(str.getBytes());
    }
    public static String buffer2String(ByteBuffer buffer)
    {
        try {

            // Decoding a read-only view leaves the caller's buffer position unchanged. A fresh
            // decoder reports malformed or unmappable bytes as an exception, and the catch turns
            // that into an empty string.
            return StandardCharsets.UTF_8.newDecoder()
                    .decode(buffer.asReadOnlyBuffer())
                    .toString();
        } catch (Exception e) {
            return "";
        }
    }
}
