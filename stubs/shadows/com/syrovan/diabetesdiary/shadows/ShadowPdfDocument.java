// Stand-in for the host's PDF renderer, android.graphics.pdf.PdfDocument, which Robolectric does
// not implement (its startPage throws "document is closed!"). A Robolectric shadow, registered in
// robolectric.properties: each page hands out a canvas that keeps the text and lines drawn on it,
// and writeTo writes those pages (text with its colour, size and alignment, lines with their
// colour and stroke width) into a real PDF with Apache PDFBox.
package com.syrovan.diabetesdiary.shadows;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Android's PdfDocument, this stub keeps only drawText and drawLine calls, then rebuilds
 * each page with PDFBox in writeTo. Text is always Helvetica and colours drop their alpha.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static class Text {
        final String text;
        final float x, y, size;
        final int color;
        final Paint.Align align;

        Text(String text, float x, float y, Paint paint) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.size = paint.getTextSize();
            this.color = paint.getColor();
            this.align = paint.getTextAlign();
        }
    }

    private static class Line {
        final float startX, startY, stopX, stopY, width;
        final int color;

        Line(float startX, float startY, float stopX, float stopY, Paint paint) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
            this.width = paint.getStrokeWidth();
            this.color = paint.getColor();
        }
    }

    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<List<Text>> pageTexts = new ArrayList<>();
    private final List<List<Line>> pageLines = new ArrayList<>();
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        List<Text> texts = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(new Text(text, x, y, paint));
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(new Line(startX, startY, stopX, stopY, paint));
            }
        };
        pageInfos.add(pageInfo);
        pageTexts.add(texts);
        pageLines.add(lines);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    /**
     * This does nothing. Android's finishPage throws if the document is closed or the page is not
     * the current one.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    /**
     * This runs even after close, while Android's writeTo throws on a closed document.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pageInfos.size(); i++) {
                int height = pageInfos.get(i).getPageHeight();
                PDPage page = new PDPage(new PDRectangle(pageInfos.get(i).getPageWidth(), height));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    for (Text t : pageTexts.get(i)) {
                        float width = font.getStringWidth(t.text) / 1000 * t.size;
                        float x = t.align == Paint.Align.RIGHT ? t.x - width : t.align == Paint.Align.CENTER ? t.x - width / 2 : t.x;
                        content.beginText();
                        content.setFont(font, t.size);
                        content.setNonStrokingColor(((t.color >> 16) & 0xFF) / 255f, ((t.color >> 8) & 0xFF) / 255f, (t.color & 0xFF) / 255f);
                        content.newLineAtOffset(x, height - t.y);
                        content.showText(t.text);
                        content.endText();
                    }
                    for (Line l : pageLines.get(i)) {
                        content.setLineWidth(l.width);
                        content.setStrokingColor(((l.color >> 16) & 0xFF) / 255f, ((l.color >> 8) & 0xFF) / 255f, (l.color & 0xFF) / 255f);
                        content.moveTo(l.startX, height - l.startY);
                        content.lineTo(l.stopX, height - l.stopY);
                        content.stroke();
                    }
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
        closed = true;
    }
}
