// Stand-in for the .NET-emulation runtime: System.IO.File; paths may use \ as the separator.
package com.belnevo.sfxnet.internal;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class FileUtil
{
    private FileUtil()
    {
    }

    /** True for an existing file (not a directory). */
    public static boolean exists(String path)
    {
        return (path != null) && !path.isEmpty() && toFile(path).isFile();
    }

    /** Creates (or truncates) the file and opens it for writing. */
    public static FileStream create(String path)
    {
        File file = toFile(path);
        checkDirectory(file, path);
        try
        {
            return new FileStream(new BufferedOutputStream(new FileOutputStream(file)));
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The file a path names, with \ read as a separator; a null path throws (.NET ArgumentNullException). */
    static File toFile(String path)
    {
        java.util.Objects.requireNonNull(path, "Value cannot be null. Parameter name: path");
        return new File(path.replace('\\', File.separatorChar).replace('/', File.separatorChar));
    }

    /** Throws DirectoryNotFoundException when the file's folder does not exist. */
    static void checkDirectory(File file, String path)
    {
        File parent = file.getAbsoluteFile().getParentFile();
        if ((parent != null) && !parent.isDirectory())
            throw new DirectoryNotFoundException("Could not find a part of the path '" + path + "'.");
    }
}
