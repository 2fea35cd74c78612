package com.bribeza.networklibrary.http.core

/** Downloads (voice, images): plain requests to the URLs given, no encryption or tokens. */
class DownloadHost : DefaultHttpConfig()
