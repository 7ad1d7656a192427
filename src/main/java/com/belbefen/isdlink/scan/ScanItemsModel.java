/*
 * Holds one scanned device's fields and fills most of them by parsing a raw byte array at fixed
 * offsets. parse first reads a four-byte little-endian manufacturer ID and decodes the remaining
 * fields only when it matches one constant. It then maps the device name string to a type index,
 * and that index selects the offsets and widths of the binding action and the channel work
 * percentages. MAC, UUID, RSSI, version and online state come only from setters. byteArrayToString
 * and removeFirstTwoChars turn fixed-width byte slices into trimmed text.
 */
package com.belbefen.isdlink.scan;

import com.belbefen.isdlink.util.MyScanItemModel;

import java.io.Serializable;

public class ScanItemsModel implements Serializable {
    /**
     * The value -1 and empty strings mark fields that have not been parsed or set yet.
     */
    private int mManufacturerID = -1;
    private String mDeviceModelID = "";
    private String mUserName = "";
    private String mMac = "";
    private String mUuid = "";
    private String version = "";
    private int mRssi = -1;
    private String mOemId = "";
    private int mOnline = 0;
    private String mDevice = "";
    private String mWorkState = "O";
    private String mBindingAction = "";
    private String mCH1WorkPercentage = "";
    private String mCH2WorkPercentage = "";
    private final byte[] bytes3 = new byte[3];
    /**
     * Starts as a single space and is replaced only when the manufacturer ID matches.
     */
    private String addState = " ";
    /**
     * The adapter reads the row name and image from deviceInfo, and parse never writes to it.
     */
    public MyScanItemModel deviceInfo = new MyScanItemModel();

    public void parse(byte[] byteArray) {
        // Any exception is printed and swallowed, for example an array too short for the offsets
        // read (up to index 58). Fields assigned before the failure keep their new values.
        try {
            // Convert bytes 9..12 to a little-endian int value
            mManufacturerID = (byteArray[9] & 0xFF) | ((byteArray[10] & 0xFF) << 8) | ((byteArray[11] & 0xFF) << 16) | ((byteArray[12] & 0xFF) << 24);
            // The match works with a negative constant because byte 12 is shifted into the sign
            // bit of the int.
            if (mManufacturerID == -89150534) {// ISDT Manufacturer ID
                // Each byte prints as two hex digits. %x formats a negative Byte as its unsigned
                // 8-bit value, so (byte)-1 gives "ff".
                mDeviceModelID = String.format("%02x%02x%02x%02x", byteArray[13], byteArray[14], byteArray[15], byteArray[16]);
                // The user name takes 14 bytes from offset 17, ending at 30. Bytes 31 and 32
                // follow.
                mUserName = byteArrayToString(byteArray, 17, 14);
                byte TH = byteArray[31];
                byte CH = byteArray[32];
                mOemId = byteArrayToString(byteArray, 33, 4);
                mDevice = byteArrayToString(byteArray, 37, 8);
                mWorkState = byteArrayToString(byteArray, 45, 1);
                // A state byte that is zero or a space trims to the empty string, and that is
                // stored as "S".
                if (mWorkState.equals("")) {
                    mWorkState = "S";
                }
                // Stays -1 for any name not listed, which routes parsing to the default layout
                // below.
                int DeviceType = -1;//Equipment type
                switch (mDevice) {
                    case "PS200L":
                        DeviceType = 0;
                        break;
                    case "PS200H":
                        DeviceType = 1;
                        break;
                    case "PS200X":
                        DeviceType = 2;
                        break;
                    case "PB40":
                        DeviceType = 3;
                        break;
                    case "MAG20":
                        DeviceType = 4;
                        break;
                    case "PB80W":
                        DeviceType = 5;
                        break;
                    case "PB50DW":
                        DeviceType = 6;
                        break;
                    case "EDGE":
                        DeviceType = 7;
                        break;
                    case "GP68C2":
                        DeviceType = 8;
                        break;
                    case "ZIP":
                        DeviceType = 9;
                        break;
                    case "PB10DW":
                        DeviceType = 10;
                        break;
                    case "PB25DW":
                        DeviceType = 11;
                        break;

                }

                // Device types that share a case share a field layout. The binding action is 2 to
                // 4 bytes wide, and the percentage offsets follow from it.
                switch (DeviceType) {
                    case 0:
                    case 1:
                    case 2:
                        mBindingAction = byteArrayToString(byteArray, 46, 4);//Binding operation
                        break;
                    case 3:
                    case 4:
                        mBindingAction = byteArrayToString(byteArray, 46, 2);//Binding operation
                        // A percentage is a 3-character slice with its leading '0' padding
                        // stripped: "050" becomes "50" and "005" becomes "5".
                        mCH1WorkPercentage = removeFirstTwoChars(byteArrayToString(byteArray, 49, 3), '0');//Working ratio
                        break;
                    case 5:
                    case 6:
                        mBindingAction = byteArrayToString(byteArray, 46, 4);//Binding operation
                        mCH1WorkPercentage = removeFirstTwoChars(byteArrayToString(byteArray, 51, 3), '0');//Working ratio
                        break;
                    case 7:
                    case 8:
                    case 9:
                        mBindingAction = byteArrayToString(byteArray, 46, 3);//Binding operation
                        break;
                    case 10:
                    case 11:
                        mBindingAction = byteArrayToString(byteArray, 46, 3);//Binding operation
                        mCH1WorkPercentage = removeFirstTwoChars(byteArrayToString(byteArray, 50, 3), '0');//Working ratio
                        break;
                    default:
                        // Unrecognised devices are read with two channels, CH1 at offset 48 and
                        // CH2 at offset 51, each 3 bytes.
                        mBindingAction = byteArrayToString(byteArray, 46, 2);//Binding operation
                        mCH1WorkPercentage = removeFirstTwoChars(byteArrayToString(byteArray, 48, 3), '0');//Working ratio
                        mCH2WorkPercentage = removeFirstTwoChars(byteArrayToString(byteArray, 51, 3), '0');//Working ratio
                        break;

                }

                // The add state is the single byte at offset 58, the highest offset parse reads.
                addState = byteArrayToString(byteArray, 58, 1);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getMac() {
        return mMac;
    }

    public String getUuid() {
        return mUuid;
    }

    public int getRssi() {
        return mRssi;
    }

    public int getManufacturerID() {
        return mManufacturerID;
    }

    public String getDeviceModelID() {
        return mDeviceModelID;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setMac(String address) {
        mMac = address;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public void setManufacturerID(int manufacturer) {
        mManufacturerID = manufacturer;
    }

    public void setDeviceModelID(String deviceModel) {
        mDeviceModelID = deviceModel;
    }

    public void setOemId(String oemId) {
        mOemId = oemId;
    }

    public int getOnline() {
        return mOnline;
    }

    public void setOnline(int online) {
        mOnline = online;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }

    public String getWorkState() {
        return mWorkState;
    }

    public String getBindingAction() {
        return mBindingAction;
    }

    public String getCH1WorkPercentage() {
        return mCH1WorkPercentage;
    }

    public String getCH2WorkPercentage() {
        return mCH2WorkPercentage;
    }

    public void setBindingAction(String bindingAction) {
        mBindingAction = bindingAction;
    }

    public void setWorkState(String workState) {
        mWorkState = workState;
    }

    public void setCH1WorkPercentage(String CH1WorkPercentage) {
        mCH1WorkPercentage = CH1WorkPercentage;
    }

    public void setCH2WorkPercentage(String CH2WorkPercentage) {
        mCH2WorkPercentage = CH2WorkPercentage;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAddState() {
        return addState;
    }

    public String getOemId() {
        return mOemId;
    }

    /**
     * Copies length bytes from start and decodes them with the platform default charset. trim
     * removes spaces and zero bytes at both ends, so padded fields come back shorter. A slice that
     * runs past the array throws, and parse catches it.
     */
    private String byteArrayToString(byte[] byteArray, int start, int length) {
        byte[] resultBytes = new byte[length];
        System.arraycopy(byteArray, start, resultBytes, 0, length);
        return new String(resultBytes).trim();
    }

    /**
     * Strips up to two leading copies of specialChar from a short padded number and returns "0"
     * when nothing else would remain, so "00" gives "0".
     */
    public String removeFirstTwoChars(String str, char specialChar) {
        // If the string is empty or only the special character, return "0"; a single other character stays
        if (str.length() <= 1) {
            return str.isEmpty() || str.charAt(0) == specialChar ? "0" : str;
        }
        // If the first two characters of the string are the specified special characters
        if (str.charAt(0) == specialChar && str.charAt(1) == specialChar) {
            // If the string length is less than 3, return "0"
            return str.length() < 3 ? "0" : str.substring(2);
        }
        // If the first character is the specified special character, delete the first character
        else if (str.charAt(0) == specialChar) {
            // With one leading pad the result is at most two characters long: "05" gives "5",
            // "050" gives "50", and longer input keeps only its second and third characters.
            return str.length() < 3 ? str.substring(1, 2) : str.substring(1, 3);
        }

        // Input that does not start with specialChar is returned unchanged, for example "100".
        return str;
    }
}
