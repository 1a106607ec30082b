/*
 * Shows a page whose title and web content come from the launching intent. onCreate applies
 * edge-to-edge and sets the title when a "title" extra exists. It then inflates the binding, pads
 * its root and loads the "content" extra into the tvContent web view. The base hooks
 * onSetContentView, onFindView and afterOnCreate are empty, since all setup happens in onCreate.
 */
package com.bratetix.commonapp.page.common

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.bratetix.commonapp.application.activity.BaseRouterActivity
import com.bratetix.commonapp.databinding.ActivityLagerContentBinding
import java.io.BufferedReader
import java.io.InputStreamReader

class LagerContentActivity : BaseRouterActivity() {

    lateinit var mBinding: ActivityLagerContentBinding

    override fun onSetContentView(savedInstanceState: Bundle?) {
    }

    companion object{
        /**
         * This is the prefix WebView uses for URLs that point into the app's assets folder.
         */
        const val ASSEST="file:///android_asset/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val title=intent.getStringExtra("title")
        var content=intent.getStringExtra("content")
        if (title != null) {
            setTitle(title)
        }
        mBinding= ActivityLagerContentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        paddingTop(mBinding.root)
        val webView=mBinding.tvContent;
        webView.apply {
            // The "content" extra must be present and is passed to the web view as a URL.
            loadUrl(content!!)
        }
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
    }

    override fun onFindView(savedInstanceState: Bundle?) {
    }

    /**
     * Reads a whole asset file as UTF-8 text and appends a newline after every line, including the
     * last.
     */
    private fun readAssetsFile(fileName: String):String {
        val contentBuilder = StringBuilder()

        // 打开指定文件的输入流
        val inputStream = assets.open(fileName)

        // 包装流以提高读取效率
        val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))

        // 逐行读取
        var line: String?
        while ((reader.readLine().also { line = it }) != null) {
            contentBuilder.append(line).append("\n")
        }

        // 关闭流
        reader.close()
        inputStream.close()

        return contentBuilder.toString()
    }
}
