/*
 * Deep-copies a Serializable object by writing it with Java serialization into an in-memory byte
 * array and reading a new object graph back from those bytes.
 */
package com.belbefen.isdlink.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @Description 实现实体类的深度克隆 实体类需要实现 Serializable
 */
public class CloneUtil {
    /**
     * 私有构造方法
     */
    private CloneUtil() {
        // Throwing here stops instantiation even through reflection; the class only offers static
        // methods.
        throw new AssertionError();
    }

    /**
     * 通过对象输入流输出流完成实体类深度克隆
     *
     * @param src 源对象
     * @return 返回源对象新创建的对象
     * @throws IOException            IO异常
     * @throws ClassNotFoundException 找不到类异常
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T src) throws IOException,
            ClassNotFoundException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // Every object reachable from src must also be serializable, otherwise writeObject throws
        // NotSerializableException.
        objectOutputStream.writeObject(src);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        return (T) objectInputStream.readObject();
    }
}
