/*
 * Loads an encrypted firmware image from a file, checks it and keeps its decrypted payload.
 * loadFirmware reads a 32-byte header of eight 32-bit fields, decrypts the following words with a
 * rolling XOR seed, verifies a word-sum checksum against the header, then calls clearAppFlag to
 * overwrite four payload bytes with 0xFF. The getters are meaningful only after loadFirmware has
 * run, and the stored list is the one clearAppFlag changed.
 */
package com.belbefen.isdlink.util.otaupgrade;

import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class FirmwareAnalysis
{
    /**
     * Byte length of the header, eight 4-byte fields; payload decryption starts at this offset.
     */
    private static int FIRMWARE_HEADER_SIZE=0x20;
    private final static String LOG_TAG="FirmwareAnalysis";
    /**
     * Upper bound in bytes on header plus app plus data; a larger image is rejected before any
     * payload is read.
     */
    private static int FIRMWARE_SIZE_LIMIT=1000000;

    private long encryptionKey;
    private long fileChecksum;
    private long appStorageOffset;
    private long dataStorageOffset;
    private long appSize;
    private long dataSize;
    private long originalBaudRate;
    private long rapidBaudRate;

    private long appCheckSum;

    private List<Byte> firmwareDataList;

    /**
     * Returns true only if the size, word-count and checksum tests pass and clearAppFlag succeeds;
     * any exception, including end of file from a short image, is printed and yields false.
     */
    public boolean loadFirmware(String filePath,String fileName)
    {
        DataInputStream dataInputStream=null;
        boolean res=false;

        File imageFile = new File(filePath,fileName);
        try
        {
            dataInputStream=new DataInputStream(new FileInputStream(imageFile));

            encryptionKey=MathUtil.changeEndian(dataInputStream.readInt());
            // Each header field is masked to its unsigned 32-bit value so a set high bit does not
            // leave it negative.
            encryptionKey&=0xFFFFFFFFL;

            fileChecksum=MathUtil.changeEndian(dataInputStream.readInt());
            fileChecksum&=0xFFFFFFFFL;

            appStorageOffset=MathUtil.changeEndian(dataInputStream.readInt());
            appStorageOffset&=0xFFFFFFFFL;

            dataStorageOffset=MathUtil.changeEndian(dataInputStream.readInt());
            dataStorageOffset&=0xFFFFFFFFL;

            appSize=MathUtil.changeEndian(dataInputStream.readInt());
            appSize&=0xFFFFFFFFL;

            dataSize=MathUtil.changeEndian(dataInputStream.readInt());
            dataSize&=0xFFFFFFFFL;

            originalBaudRate=MathUtil.changeEndian(dataInputStream.readInt());
            originalBaudRate&=0xFFFFFFFFL;

            rapidBaudRate=MathUtil.changeEndian(dataInputStream.readInt());
            rapidBaudRate&=0xFFFFFFFFL;

            // The loop reads whole 4-byte words, so a payload length not divisible by 4 is rounded
            // up: app plus data of 10 reads three words, 12 bytes.
            long firmwareSize=FIRMWARE_HEADER_SIZE+appSize+dataSize;

            if(firmwareSize>FIRMWARE_SIZE_LIMIT)
            {
                LogUtil.d(LOG_TAG,"too big firmware");
                return false;
            }

            List<Byte> firmwareDataArr=new ArrayList<>();
            long seed=fileChecksum;
            // Each word is XORed with a seed that starts at fileChecksum and becomes (seed + key)
            // ^ key after every word; only the low 32 bits of the result reach the output bytes.
            for(long i=FIRMWARE_HEADER_SIZE;i<firmwareSize;i+=4)
            {
                long data=MathUtil.changeEndian(dataInputStream.readInt());
                data&=0xFFFFFFFFL;
                data=data^seed;
                seed+=encryptionKey;
                seed^=encryptionKey;
                // Bytes are stored lowest first, in little-endian order.
                firmwareDataArr.add((byte)((data>>0)&0xFF));
                firmwareDataArr.add((byte)((data>>8)&0xFF));
                firmwareDataArr.add((byte)((data>>16)&0xFF));
                firmwareDataArr.add((byte)((data>>24)&0xFF));
            }

            // len counts words, not bytes; the image must hold a multiple of four words, that is
            // of 16 bytes.
            int len=firmwareDataArr.size()/4;

            if(len%4 !=0)
            {
                return  false;
            }

            long appCheckSum=0;

            // Sums the decrypted words rebuilt little-endian; words 1, 2, 3, 4 give 10, and only
            // the low 32 bits of the sum must equal fileChecksum.
            for(int i=0;i<len;i++)
            {
                long data=0;
                data=(firmwareDataArr.get(i*4+3)&0xFFL);
                data=((data<<8)+(firmwareDataArr.get(i*4+2)&0xFFL));
                data=((data<<8)+(firmwareDataArr.get(i*4+1)&0xFFL));
                data=((data<<8)+(firmwareDataArr.get(i*4+0)&0xFFL));
                appCheckSum=appCheckSum+data;
            }
            if((appCheckSum&0xFFFFFFFFL)!=(fileChecksum&0xFFFFFFFFL))
            {
                //checksum error
                LogUtil.d(LOG_TAG,"checksum error: "+Long.toHexString(appCheckSum)+":"+Long.toHexString(fileChecksum));
                return false;
            }
            LogUtil.d(LOG_TAG,Long.toHexString(encryptionKey)+":"+Long.toHexString(fileChecksum)+":"+appStorageOffset+":"+dataStorageOffset+":"+appSize+":"+len+":"+originalBaudRate+":"+rapidBaudRate);

            // These fields are set before clearAppFlag runs, so they stay set even when it fails;
            // appCheckSum covers the data before the flag bytes change.
            this.appCheckSum=appCheckSum;
            this.firmwareDataList=firmwareDataArr;
            res=clearAppFlag(firmwareDataArr);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(dataInputStream!=null)
            {
                try
                {
                    dataInputStream.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        return res;
    }

    public List<Byte> getFirmwareDataList() {
        return firmwareDataList;
    }

    public long getAppStorageOffset() {
        return appStorageOffset;
    }

    public long getAppSize() {
        return appSize;
    }

    /**
     * The sum is not masked here, so it may exceed 32 bits.
     */
    public long getAppCheckSum() {
        return appCheckSum;
    }

    /**
     * Reads a little-endian address from decrypted bytes 0x1C to 0x1F, subtracts appStorageOffset
     * to get a list index, and sets the four bytes there to 0xFF in place; 0x08001100 with offset
     * 0x08001000 sets bytes 256 to 259. An index out of range throws, is caught, and the method
     * returns false.
     */
    private boolean clearAppFlag(List<Byte> firmwareDataList)
    {
        boolean res=false;
        if(firmwareDataList!=null)
        {
            try
            {
                long index=0;
                index|=(firmwareDataList.get(0x1C)&0xFFL)<<0;
                index|=(firmwareDataList.get(0x1D)&0xFFL)<<8;
                index|=(firmwareDataList.get(0x1E)&0xFFL)<<16;
                index|=(firmwareDataList.get(0x1F)&0xFFL)<<24;

                index&=0xFFFFFFFFL;
                index-=appStorageOffset;

                firmwareDataList.set((int)(index+0),(byte)0xFF);
                firmwareDataList.set((int)(index+1),(byte)0xFF);
                firmwareDataList.set((int)(index+2),(byte)0xFF);
                firmwareDataList.set((int)(index+3),(byte)0xFF);
                res=true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return res;
    }
}
