// Stand-in for firebase-common-ktx's Firebase object (firebase-common 20.0.0 on the class path has no ktx
// part): the receiver that the Firebase Kotlin accessors such as Firebase.crashlytics hang on.
package com.google.firebase.ktx

object Firebase
