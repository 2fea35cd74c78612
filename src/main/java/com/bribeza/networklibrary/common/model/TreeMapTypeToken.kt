package com.bribeza.networklibrary.common.model

import com.google.gson.reflect.TypeToken
import java.util.TreeMap

// Gson 反序列化为 TreeMap 所用的类型
internal class TreeMapTypeToken : TypeToken<TreeMap<String, Any>>()
