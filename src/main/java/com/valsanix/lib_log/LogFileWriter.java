/*
 * Keeps at most one append-mode buffered writer open on a file inside a fixed directory. open
 * switches files, creating missing ones and their parent directories; writeLine appends and
 * flushes one line; close releases the writer and forgets the file.
 */
package com.valsanix.lib_log;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileWriter {

  public BufferedWriter writer;
  public String currentName;
  public File currentFile;
  public final String dir;
  public int  linesWritten;


  public LogFileWriter(String path) {
    dir = path;
  }

  /**
   * Needs a successful open first: with writer null the call throws NullPointerException, which is
   * not caught here. Flushing every line keeps the file current without closing it.
   */
  public void writeLine(String txt) {
    try {
      writer.write(txt);
      writer.newLine();
      writer.flush();
      linesWritten++;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns false only if closing throws, but the name, file and writer are cleared either way.
   */
  public boolean close() {
    try {
      closeWriter();
      return true;

    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } finally {
      writer = null;
      currentName = null;
      currentFile = null;
    }
  }

  public final void closeWriter() throws IOException {
    if (writer != null) {
      writer.close();
      writer = null;
    }
  }

  public boolean open(String name) {
    if(TextUtils.isEmpty(name)) return false;
    // Reopening the same name keeps the existing writer; a different name closes the old one
    // first.
    if (writer != null && !name.equals(currentName)) {
      try {
        closeWriter();
      } catch (IOException e) {
        e.printStackTrace();
        writer = null;
      }
    }
    currentName = name;
    currentFile = new File(dir, name);
    if (!currentFile.exists()) {
      linesWritten = 0;
      try {
        File parentFile = currentFile.getParentFile();
        if(parentFile != null && ! parentFile.exists())
          parentFile.mkdirs();

        currentFile.createNewFile();

      } catch (IOException e) {
        e.printStackTrace();
        currentName = null;
        currentFile = null;
        return false;
      }
      // A newly created file must not be written through a writer left on an earlier file, so any
      // writer is closed here and a fresh one opened below.
      try {
        closeWriter();
      } catch (Exception exception) {
        exception.printStackTrace();
        writer = null;
        currentName = null;
        currentFile = null;
        return false;
      }
    }

    if (writer == null) {
      try {
        writer = new BufferedWriter(new FileWriter(currentFile, true));
      } catch (Exception exception) {
        exception.printStackTrace();
        currentName = null;
        currentFile = null;
        return false;
      }
    }

    return true;
  }

  public String getName() {
    return currentName;
  }

  public int getLinesWritten() {
    return linesWritten;
  }

  public boolean isOpen(){
    return writer != null;
  }
}
