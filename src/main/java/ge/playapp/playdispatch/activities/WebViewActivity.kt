/*
 * Opens the dispatch web portal inside an in-app web view, signed in by passing the stored session
 * token in the login URL. JavaScript and DOM storage are enabled for the portal page. The web view
 * client keeps every navigation inside the view and shows a toast when each page load starts and
 * finishes.
 */
package ge.playapp.playdispatch.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivityWebViewBinding
import ge.playapp.playdispatch.managers.SessionManager

class WebViewActivity : AppCompatActivity() {

    private lateinit var sessionManager : SessionManager

    private lateinit var binding : ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        sessionManager = SessionManager(this)
        val token = sessionManager.fetchAuthToken()
        // The token is placed in the query string as it is; the sidebar and redirect parameters
        // are fixed.
        val url = "https://dispatch-portal.example/token-login?sidebar=false&redirect=user&token=$token"

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.setWebViewClient(object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the web view load the link itself instead of passing it to
                // another app.
                return false
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Fires for every page load, including redirects, so several toasts can queue up.
                Toast.makeText(this@WebViewActivity, "started", Toast.LENGTH_LONG).show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Toast.makeText(this@WebViewActivity, "finished", Toast.LENGTH_LONG).show()
            }


        })


        // Loading starts only after the settings and client above are in place, so the first page
        // already uses them.
        binding.webView.loadUrl(url)
    }
}
