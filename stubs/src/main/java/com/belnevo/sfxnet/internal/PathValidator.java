// Stand-in for the .NET-emulation runtime: the path syntax check behind System.IO.Path.
package com.belnevo.sfxnet.internal;

import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

public final class PathValidator
{
    private PathValidator()
    {
    }

    /** False when the path holds a character .NET forbids in paths (" < > | and controls) or this system cannot take it. */
    public static boolean isValid(String path)
    {
        if (path == null)
            return false;
        for (int i = 0; i < path.length(); i++)
        {
            char ch = path.charAt(i);
            if ((ch < 32) || (ch == '"') || (ch == '<') || (ch == '>') || (ch == '|'))
                return false;
        }
        try
        {
            FileUtil.toFile(path).toPath();
            return true;
        }
        catch (InvalidPathException e)
        {
            return false;
        }
    }
}
