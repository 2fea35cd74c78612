package com.telsavio.telsavio.ad.list;

import java.util.ArrayList;

/** The ad cache's list: a plain ordered list of cached ads. */
public class CustomAdCacheList<E> extends ArrayList<E> {
}
