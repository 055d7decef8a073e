// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, which the registry does not serve): the
// entry object the Kotlin extensions hang on.
package com.google.firebase.ktx

object Firebase
