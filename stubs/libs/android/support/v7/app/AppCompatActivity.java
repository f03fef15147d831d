/*
 * Stand-in for the pre-AndroidX support library's android.support.v7.app.AppCompatActivity, which
 * no registry here serves. com.yalantis:ucrop 2.2.0 (the newest on the registry) was built against
 * the support library: its UCropActivity extends this class, and a Gradle build would rewrite that
 * reference to AndroidX (Jetifier). This plain Maven build does not rewrite library classes, so
 * this name maps to the AndroidX class instead; it lets UCrop build its crop intent
 * (Utils.handleCropImage). Nothing more of the support library is provided.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
