package com.mimera.core.util

class Optional<T>(val data: T?)
