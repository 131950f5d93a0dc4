package com.mimera.smuunimarcapp

import android.app.Application

/**
 * Robolectric uses a Test<Name> class beside the manifest's Application in its place, so tests run
 * on this plain Application and start Koin themselves (AppKoin). A test of the real start asks for
 * the app's own with @Config(application = UnimarcApplication::class).
 */
class TestUnimarcApplication : Application()
