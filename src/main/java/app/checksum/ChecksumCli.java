/*
 * Computes message digests of files, directory contents, literal strings or standard input and
 * prints one line per input. The constructor splits the arguments into an algorithm name and an
 * input list. run either walks every named algorithm or resolves a single digest. processInput
 * then sends each input to a file, directory or string digest, and every line is printed through
 * printDigestLine.
 */
package app.checksum;

import di0.l_2;

import fi0.DigestUtils;
import fi0.MessageDigestAlgorithms;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class ChecksumCli {

    public final String algorithm;
    public final String[] args;
    public final String[] files;

    /**
     * The first argument is the algorithm and the rest are inputs; ["SHA-256","a.txt","dir"] gives
     * algorithm "SHA-256" and files ["a.txt","dir"], while a lone algorithm leaves files null so
     * standard input is read.
     */
    public ChecksumCli(String[] args) {
        if (args == null) throw new IllegalArgumentException("args");

        if (args.length == 0) {
            throw new IllegalArgumentException(String.format("Usage: java %s [algorithm] [FILE|DIRECTORY|string] ...", ChecksumCli.class.getName()));
        }

        this.args = args;
        this.algorithm = args[0];
        if (args.length > 1) {
            files = new String[args.length - 1];
            System.arraycopy(args, 1, files, 0, files.length);
        } else {
            files = null;
        }
    }

    public static void main(String[] args) throws IOException {
        new ChecksumCli(args).run();
    }

    public final void printDigest(String digestNamePrefix, byte[] digest) {
        printDigestLine(digestNamePrefix, digest, null);
    }

    /**
     * A line is the prefix, the digest rendered by l_2.o, then two spaces and the name if one is
     * given; the prefix is empty for one algorithm and is the algorithm name plus a space in "ALL"
     * mode.
     */
    public final void printDigestLine(String digestNamePrefix, byte[] digest, String fileName) {
        System.out.println(new StringBuilder()
                .append(digestNamePrefix)
                .append(l_2.o(digest))
                .append(fileName != null ? "  " + fileName : "")
                .toString());
    }

    public final void run() throws IOException {
        if (algorithm.equalsIgnoreCase("ALL") || algorithm.equals("*")) {
            processAlgorithms(MessageDigestAlgorithms.values());
            return;
        }

        // Only when the lookup with a null default yields null is the name retried in upper case
        // under the ROOT locale, so a lowercase name gets a second, locale-independent try.
        final MessageDigest instance = DigestUtils.getDigest(algorithm, null);
        if (instance != null) {
            processInput("", instance);
        } else {
            processInput("", DigestUtils.getDigest(algorithm.toUpperCase(Locale.ROOT)));
        }
    }

    public final void checkString(String digestNamePrefix, String digestName) throws IOException {
        processInput(digestNamePrefix, DigestUtils.getDigest(digestName));
    }

    public final void processInput(String digestNamePrefix, final MessageDigest instance) throws IOException {
        if (files == null) {
            printDigest(digestNamePrefix, DigestUtils.digest(instance, System.in));
        } else {
            for (String fileName : files) {
                final File file = new File(fileName);
                if (file.isFile()) {
                    printDigestLine(digestNamePrefix, DigestUtils.digest(instance, file), fileName);
                } else if (file.isDirectory()) {
                    // Directories are not recursed, and a null listFiles result, as on an I/O
                    // error, skips the directory without output.
                    File[] files = file.listFiles();
                    if (files != null) {
                        processDirectory(digestNamePrefix, instance, files);
                    }
                } else {
                    // Anything neither file nor directory is digested as literal text in the
                    // default charset and printed without a name.
                    printDigest(digestNamePrefix, DigestUtils.digest(instance, fileName.getBytes(Charset.defaultCharset())));
                }
            }
        }
    }

    public final void processDirectory(String digestNamePrefix, MessageDigest digest, File[] files) throws IOException {
        for (File file : files) {
            if (file.isFile()) {
                // Only the base name is printed, not the path given on the command line.
                printDigestLine(digestNamePrefix, DigestUtils.digest(digest, file), file.getName());
            }
        }
    }

    public final void processAlgorithms(String[] algorithms) throws IOException {
        for (String digest : algorithms) {
            // Unavailable algorithms are skipped silently instead of failing the run.
            if (DigestUtils.isAvailable(digest)) {
                checkString(digest + " ", digest);
            }
        }
    }

    @Override
    public String toString() {
        return String.format("%s %s", super.toString(), Arrays.toString(args));
    }
}
