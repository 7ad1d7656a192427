/*
 * Base for protocol packets, where a subclass overrides assemble to build its bytes and parse to
 * decode a reply. Static fields hold state shared by all packets: a received list, a pending-send
 * list, a lock for each, the parse step, MTU, timeout and an id. assemblePackSend turns one
 * packet's byte list into a PackSend, and clearPacks empties both lists under both locks.
 */
package com.belbefen.isdlink.ble;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PacketBase {

    //接收的包的队列
    private static final List<PacketBase> mPackList = new ArrayList<>();

    //待发送的包的队列
    private static final List<PackSend> mPackSendList = new ArrayList<>();

    //接收包队列锁，用于增删协议包用
    private static final Lock mPackListLock = new ReentrantLock();

    //待发送队列锁，用于增删包使用
    private static final Lock mPackSendListLock = new ReentrantLock();

    private static int macID = 0;

    public static String LOG_TAG = "PackBase";

    /**
     * Public static and not final, so any code can change the address byte for all packets.
     */
    public static byte ADDRESS = 0x13;
    public static byte ADDRESS_BLE = 0x12;

    //命令字
    private byte cmdWord;

    /**
     * Appends to the caller's list and returns that same list so appends can be chained; a null
     * list returns null with nothing added.
     */
    public List<Byte> assembleByte(List<Byte> buffer, byte value) {
        if (buffer == null) return null;
        buffer.add(value);
        return buffer;
    }

    public byte getCmdWord() {
        return cmdWord;
    }

    public void setCmdWord(byte cmdWord) {
        this.cmdWord = cmdWord;
    }


    //待发送的包
    public static class PackSend {

        //待发送内容
        private final byte[] sendContent;

        //是否已发送
        private boolean sent;

        //包当前时间戳
        private final long timestamp;

        /**
         * Keeps the caller's array without copying it, so later changes to that array change what
         * is sent; the timestamp is milliseconds since the epoch at construction.
         */
        public PackSend(byte[] value) {
            sendContent = value;
            sent = false;
            Date d = new Date();
            timestamp = d.getTime();
        }

        public boolean isSent() {
            return sent;
        }

        public void setSent(boolean sent) {
            this.sent = sent;
        }

        public byte[] getSendContent() {
            return sendContent;
        }

        public long getTimestamp() {
            return timestamp;
        }

    }

    /**
     * 清空队列
     */
    public static void clearPacks() {

        try {
            // Locks are taken received-list first, then send-list; other code taking both should
            // use the same order to avoid deadlock.
            mPackListLock.lock();
            mPackSendListLock.lock();

            mPackList.clear();
            mPackSendList.clear();

            // Resets to WAIT_ADDRESS, not to WAIT_SYNC, the value parseState starts with.
            parseState = PARSE_STATE.PARSE_STATE_WAIT_ADDRESS;
        } finally {
            mPackListLock.unlock();
            mPackSendListLock.unlock();
        }
    }


    /**
     * 组装包，一次性发送
     *
     * @return 组装好的发送包，组装失败返回 null
     */
    public static PackSend assemblePackSend(PacketBase mPacketBase) {
        try {
            mPackSendListLock.lock();
            // The send-list lock is held while the subclass builds its bytes; the base assemble
            // returns null, so a subclass that does not override it always gets null here.
            final List<Byte> content = mPacketBase.assemble();
            if (content == null) {
                return null;
            }
            byte[] mBytes = new byte[content.size()];
            for (int i = 0; i < content.size(); i++) {
                mBytes[i] = content.get(i);
            }
            PackSend sendPack = new PackSend(mBytes);
            // If the pending list holds any packet, its head is returned instead and the newly
            // built one is dropped, not queued; with an empty list, content [0x13, 0x01] comes
            // back as a new PackSend of those two bytes.
            if (mPackSendList.size() > 0) {
                sendPack = mPackSendList.get(0);
            }
            return sendPack;
        } finally {
            mPackSendListLock.unlock();
        }
    }

    //解析发送的包结构用
    enum PARSE_STATE {
        PARSE_STATE_WAIT_SYNC,
        PARSE_STATE_WAIT_ADDRESS
    }

    //解析包的当前步骤
    private static PARSE_STATE parseState = PARSE_STATE.PARSE_STATE_WAIT_SYNC;

    //读包标志
    private boolean readFlag;

    //读包时间戳
    private long timeStamp;

    //发送包超时时间，默认500
    private static final int DEFAULT_SEND_TIMEOUT = 500;

    //发送包超时时间，默认500
    private static int sendTimeout = DEFAULT_SEND_TIMEOUT;

    /**
     * Default 20; setBleMtu stores any value with no range check.
     */
    private static int bleMtu = 20;

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static int getBleMtu() {
        return bleMtu;
    }

    public static void setBleMtu(int bleMtu) {
        PacketBase.bleMtu = bleMtu;
    }

    public static void setMacID(int macID) {
        PacketBase.macID = macID;
    }

    /**
     * 组装包
     *
     * @return 包字节内容
     */
    public List<Byte> assemble() {
        return null;
    }

    /**
     * 解析常见包结构
     *
     * @param buffer 内容
     */
    public void parse(byte[] buffer) {

    }

}
