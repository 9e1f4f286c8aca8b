/*
 * Loads the address from the PATH extra into a WebView with JavaScript enabled, under a toolbar
 * with an up arrow and the shared dropdown menu.
 */
package ge.playapp.playdispatch.activities

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivityPdfPreviewWebBinding
import ge.playapp.playdispatch.handlers.DropdownMenuHandler

/**
 * Shows the PDF at the address in the extra PATH (an attached file or a load's BOL) in a web view.
 */
class PdfPreviewWebActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPdfPreviewWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_preview_web)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        binding.webView.settings.javaScriptEnabled = true
        // Without a PATH extra, onCreate returns early here, leaving the toolbar set up and the
        // web view blank.
        binding.webView.loadUrl(intent.getStringExtra("PATH") ?: return)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like the back button and closes this screen.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
