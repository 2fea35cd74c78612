package com.bribeza.networklibrary.http.core

/** The business API host: signed and encrypted with the business server's keys. */
class ApiHost : AltCipherHttpConfig()
