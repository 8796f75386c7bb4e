package textwriter;

import java.io.IOException;

/**
 * A utility class for line-buffering text output.  LineWriter can be subclassed to implement
 * different line-based output destinations.
 */
public abstract class LineWriter {
  public StringBuilder buffer = new StringBuilder();
  public boolean pendingCr;

  public LineWriter() {
  }

  /**
   * Only cbuf[off] to cbuf[off + len - 1] are read. A line is handed on only when its separator is
   * known, so a trailing '\r' stays pending until the next write or flush.
   */
  public void write(char[] cbuf, int off, int len) throws IOException {
    int writeOffset = off;

    // Check for \n as first character after previous write ended in \r
    if (pendingCr && len > 0 && writeLine(cbuf[off] == '\n')) {
      writeOffset = off + 1;
    }

    int end = off + len;
    int lineStart = writeOffset;

    for (int i = writeOffset; i < end; i++) {
      final char c = cbuf[i];
      switch (c) {
      case '\n':
        buffer.append(cbuf, lineStart, i - lineStart);
        writeLine(true);
        lineStart = i + 1;
        break;

      case '\r':
        buffer.append(cbuf, lineStart, i - lineStart);
        pendingCr = true;

        // Check for a \r\n sequence.
        if (i + 1 < end && writeLine(cbuf[i + 1] == '\n')) {
          i++;
        }
        lineStart = i + 1;
        break;

      default:
        break;
      }
    }

    buffer.append(cbuf, lineStart, end - lineStart);
  }

  public void flush() throws IOException {
    // Emits a partial line with separator "" or a lone pending '\r' with "\r"; does nothing when
    // both are empty.
    if (pendingCr || buffer.length() > 0) {
      writeLine(false);
    }
  }

  public abstract void handleLine(String line, String newline) throws IOException;

  /**
   * Hands the buffered line to {@link #handleLine} with the separator given by a pending \r and
   * the provided flag, then clears the buffer.
   *
   * @param nextCharIsLf True if the next character to be read is a Line Feed.
   * @return the value of {@code nextCharIsLf}
   */
  public final boolean writeLine(boolean nextCharIsLf) throws IOException {
    String newline;

    if (pendingCr) {
      newline = nextCharIsLf ? "\r\n" : "\r";
    } else {
      newline = nextCharIsLf ? "\n" : "";
    }

    handleLine(buffer.toString(), newline);
    buffer = new StringBuilder();
    pendingCr = false;
    return nextCharIsLf;
  }
}
