/*
 * Shows the launch layout, then after a 2000 ms delay on the main thread starts MainActivity and
 * finishes itself, so it does not stay on the back stack.
 */
package co.belbefen.isdlink.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import co.belbefen.isdlink.R

class LauncherActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_lanucher)

        val mainIntent = Intent(this@LauncherActivity, MainActivity::class.java)


        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 2000)
    }

    override fun onDestroy() {
        // Dropping pending callbacks means that leaving within the delay does not open
        // MainActivity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
