// Stand-in for AppCompat, whose resources and R classes need the Android Gradle build.
package androidx.appcompat.app

/**
 * Adds nothing to Activity, unlike AppCompat.
 */
open class AppCompatActivity : android.app.Activity()
