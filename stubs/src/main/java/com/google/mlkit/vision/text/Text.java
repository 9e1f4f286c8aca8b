package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's Text (on-device ML): the text that tesseract read, in blocks (paragraphs, parted by
 * blank lines in tesseract's output) of lines.
 */
public class Text {
    private final String text;
    private final List<TextBlock> blocks = new ArrayList<>();

    public Text(String tesseractOutput) {
        text = tesseractOutput.trim();
        for (String block : text.split("\\n\\s*\\n")) {
            if (!block.isBlank()) {
                blocks.add(new TextBlock(block.trim()));
            }
        }
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextBlock {
        private final String text;
        private final List<Line> lines = new ArrayList<>();

        TextBlock(String text) {
            this.text = text;
            for (String line : text.split("\\n")) {
                if (!line.isBlank()) {
                    lines.add(new Line(line.trim()));
                }
            }
        }

        public String getText() {
            return text;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Holds only the text, while ML Kit's Line also gives its elements, bounding box and corner
     * points.
     */
    public static class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
