/*
 * Shows either a scrollable text block or a WebView loading the location passed as ARG_FILE_PATH.
 * The path is read once in onCreate. onViewCreated wires the close button and then, only when a
 * non-empty path is set, swaps the text out for the WebView and loads it.
 */
package app.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.resources.IdResources;
import app.resources.LayoutIds;

import com.google.android.material.button.MaterialButton;

public class InformationFragment extends HostedFragment {

    public WebView webView;
    public TextView privacyText;
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filePath = getArguments().getString("ARG_FILE_PATH");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(IdResources.webView);
        privacyText = view.findViewById(IdResources.privacyTextView);
        // Lets the TextView scroll its own content without a surrounding scroll view.
        privacyText.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton closeButton = view.findViewById(IdResources.cancel_button);
        closeButton.setOnClickListener(new ActionClickListener(this, 2));

        // The close button is wired before this return, so it works with or without a path.
        if (filePath==null || filePath.isEmpty()) return;
        webView.setVisibility(View.VISIBLE);
        privacyText.setVisibility(View.GONE);
        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(filePath);
    }
}
