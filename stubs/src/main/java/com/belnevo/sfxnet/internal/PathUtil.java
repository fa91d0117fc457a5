// Stand-in for the .NET-emulation runtime: System.IO.Path.
package com.belnevo.sfxnet.internal;

import java.io.File;

public final class PathUtil
{
    private PathUtil()
    {
    }

    /** Path.Combine: a rooted second path wins; otherwise the two are joined by one separator. */
    public static String combine(String path1, String path2)
    {
        if (isPathRooted(path2) || path1.isEmpty())
            return path2;
        if (path2.isEmpty())
            return path1;
        char last = path1.charAt(path1.length() - 1);
        if ((last == '\\') || (last == '/') || (last == ':'))
            return path1 + path2;
        return path1 + File.separatorChar + path2;
    }

    /** Path.IsPathRooted: starts with a separator or a drive ("C:"). */
    public static boolean isPathRooted(String path)
    {
        if ((path == null) || path.isEmpty())
            return false;
        char first = path.charAt(0);
        return (first == '\\') || (first == '/') || ((path.length() >= 2) && (path.charAt(1) == ':'));
    }
}
