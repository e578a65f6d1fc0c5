package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 传感器基类
 */
public abstract class SensorBase {
    /**
     * Type and address never change after construction, so mAbsoluteAddress stays in step with
     * them.
     */
    private byte mType;
    private byte mAddress;
    private byte[] mAbsoluteAddress;
    private byte[] mData;

    /**
     * Instantiates a new Sensor base.
     *
     * @param type    the type
     * @param address the address
     * @param data    the data
     */
    public SensorBase(byte type, byte address, byte[] data) {
        this.mType = type;
        this.mAddress = address;
        this.mData = data;
        // Two-byte key of type then address, e.g. type 69 and address 3 give {69, 3}.
        this.mAbsoluteAddress = new byte[]{type, address};
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(byte[] data) {
        // Stores the caller's array itself; later edits to it change what the getters read.
        this.mData = data;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public byte getType() {
        return mType;
    }

    /**
     * Gets address.
     *
     * @return the address
     */
    public byte getAddress() {
        return mAddress;
    }

    /**
     * Gets absolute address.
     *
     * @return the absolute address
     */
    public byte[] getAbsoluteAddress() {
        return mAbsoluteAddress;
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public byte[] getData() {
        // Returns the stored array, not a copy. Subclass getters index into it without length
        // checks, so a short array throws ArrayIndexOutOfBoundsException and null throws
        // NullPointerException.
        return mData;
    }

    /**
     * Gets data str.
     *
     * @return the data str
     */
    public String getDataStr() {
        return CodeUtils.bytesToHexStr(mData);
    }

    /**
     * Gets type str.
     *
     * @return the type str
     */
    public String getTypeStr() {
        return SensorType.getSensorName(mType);
    }

    /**
     * Gets sensor data.
     *
     * @return the sensor data
     */
    public abstract String getSensorData();
}
