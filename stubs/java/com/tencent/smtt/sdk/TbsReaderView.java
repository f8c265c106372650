// Stand-in for the Tencent TBS SDK (com.tencent.smtt.sdk), written from this app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A plain document view. preOpen accepts the document types the TBS reader opens; openFile shows
 * a text file as its text in a scrolling TextView and any other file by its name and size.
 */
public class TbsReaderView extends FrameLayout {
    private static final Set<String> TYPES = new HashSet<>(Arrays.asList(
            "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "epub"));

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String type, boolean isUseTbs) {
        return type != null && TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        String text;
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
            text = readText(file);
        } else {
            text = file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length());
        }
        TextView textView = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        removeAllViews();
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStop() {
        removeAllViews();
    }

    private static String readText(File file) {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } catch (IOException e) {
            return file.getName() + "\n" + e.getMessage();
        }
    }
}
