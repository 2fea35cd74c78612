/*
 * Immutable holder for one decoded stored record: its kind code, whether the value was encrypted,
 * the encoded value text, and the target and element classes used to rebuild it.
 */
package com.telsavio.telsavio.cache;

/**
 * 标准编码实体
 */
public final class CacheEntry {
    public static final char TYPE_CODE_0='0';
    public static final char TYPE_CODE_1='1';
    public static final char TYPE_CODE_2 ='2';
    public static final char TYPE_CODE_3 ='3';
    /**
     * 类型码，作为代理转发编解码时判断类型
     */
    public final char kind;
    //是否加密
    public final boolean encrypted;
    public final String value;
    public final Class type;
    public final Class elementType;

    /**
     * 代表标准编码标志
     */
    public final static String ENCRYPTED_FLAG = "0";
    public final static String PLAIN_FLAG = "1";

    /**
     *
     * @param flag 表示是否加密的标志
     * @param kind 类型码
     * @param value 编码后的内容
     * @param type
     * @param elementType 数组元素的实际类型
     */
    public CacheEntry(String flag,char kind,String value,Class type,Class elementType) {
        // Only the exact flag "0" marks the entry as encrypted; "1" or any other string means
        // plain, and a null flag throws a NullPointerException.
        if(flag.equals(ENCRYPTED_FLAG)) {
            this.encrypted=true;
        } else {
            this.encrypted=false;
        }
        this.value=value;
        this.type=type;
        this.elementType=elementType;
        this.kind=kind;
    }


}
