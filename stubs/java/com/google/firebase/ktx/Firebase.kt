// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, Google Maven only): the entry object
// the Kotlin extensions hang on.
package com.google.firebase.ktx

object Firebase
