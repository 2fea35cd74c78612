/*
 * Contract for a key-value object store: put serializes any object, optionally encrypted, and the
 * get-style methods read it back by key and class.
 */
package com.telsavio.telsavio.cache;

/**
 * 用于支持对不同的档案进行操作
 *
 */
public interface CacheBackend {

     /**
      * 把任何类型的对象存储在档案里
      */
     <T> boolean put(String key, T entity, boolean encrypt);


     <T> T getObject(String key, Class srcClass);

     /**
      * 获取对象，未找到时返回defaultValue
      */
     <T> T get(String key,T defaultValue,Class srcClass);


     boolean contains(String key);

    boolean remove(String key);
}
