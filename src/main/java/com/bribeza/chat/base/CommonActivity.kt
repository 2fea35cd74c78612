package com.bribeza.chat.base

import androidx.appcompat.app.AppCompatActivity

/** The chat's activities. */
open class CommonActivity : AppCompatActivity()
