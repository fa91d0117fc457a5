/*
 * Turns an SVG map file into a MapElementCollection for a MapGallery. resolvePath finds the file
 * by trying, in order, a rooted path, a base-relative path, the gallery map path, the install
 * library folder and the bare file name. load copies the file into memory, dropping a doctype
 * PUBLIC identifier and the svg tag's xmlns attributes, then loads it into sourceBuffer.
 * reloadElements then resets the per-load state and walks the SVG through parseSection, which
 * builds a flat list of MapElement with parent indexes and levels. After that walk, texts are
 * adjusted and group bounds are set. Each load replaces the document, parser, annotation contents,
 * collection and detail level, so the getters reflect only the last load.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationGroup;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationListBase;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationText;
import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Maps.ElementFont;
import com.belnevo.chartfx.desktop.internal.Maps.MapElement;
import com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;
import com.belnevo.chartfx.desktop.internal.InstallPaths;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DirectoryNotFoundException;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FileNotFoundException;
import com.belnevo.sfxnet.internal.FileStream;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.IOException;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.StreamReader;
import com.belnevo.sfxnet.internal.StreamWriter;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlException;
import com.belnevo.sfxnet.internal.XmlNode;

public class MapLoader extends com.belnevo.sfxnet.System.Object
{
	private MapGallery gallery = null;
	/**
	 * When true, a missing file or directory during load is ignored instead of rethrown, and
	 * resolvePath skips the gallery map path lookup.
	 */
	private boolean lenient = false;
	/**
	 * In-memory document that each parseSource call reloads; buildElements reads its root through
	 * the annotation parser.
	 */
	private XmlDocument sourceBuffer = null;
	/**
	 * Install folder for map extensions; library maps are looked up in its Library subfolder, and
	 * that lookup is skipped when this is null.
	 */
	private String mapsDirectory = null;
	/**
	 * Stays -1 until an element is added, then holds the largest level passed to addElement since
	 * the last reload.
	 */
	private int maxDetailLevel = 0;
	/**
	 * Recreated by every reload, so each load parses with a fresh parser bound to the gallery.
	 */
	private SvgAnnotationParser annotationReader = null;
	/**
	 * The list obtained from the gallery at construction; reloadElements clears it and
	 * parseSection refills it with the top-level shapes, texts and groups.
	 */
	private AnnotationList annotations = null;
	/**
	 * Null until the first reload, then replaced, not updated, by each one.
	 */
	private MapElementCollection elements = null;

	public MapLoader(MapGallery gallery)
	{
		// The gallery and its owner are dereferenced at once, so both must be non-null here.
		this.gallery = gallery;
		this.annotations = this.gallery.getAnnotationList();
		this.lenient = this.gallery.getOwner().isLenient();
		this.sourceBuffer = new XmlDocument();
		this.maxDetailLevel = -1;
		this.mapsDirectory = InstallPaths.getPath("Extensions\\Maps");
	}

	public int getMaxDetailLevel()
	{
		return this.maxDetailLevel;
	}

	/**
	 * Holder for one lookup step: value is the path to try, and resolved receives the candidate
	 * the step built, even when no such file exists.
	 */
	private static class DirectLookup
	{
		public String value = null;
		public String resolved = null;

		private DirectLookup(String value, String resolved)
		{
			this.value = value;
			this.resolved = resolved;
		}
	}

	/**
	 * Like DirectLookup, with path as the base folder the value is combined with.
	 */
	private static class RelativeLookup
	{
		public String path = null;
		public String value = null;
		public String resolved = null;

		private RelativeLookup(String path, String value, String resolved)
		{
			this.path = path;
			this.value = value;
			this.resolved = resolved;
		}
	}

	/**
	 * Holder for the install-library step; resolved gets the library candidate.
	 */
	private static class LibraryLookup
	{
		public String value = null;
		public String resolved = null;

		private LibraryLookup(String value, String resolved)
		{
			this.value = value;
			this.resolved = resolved;
		}
	}

	/**
	 * Holder for the bare-file-name step; resolved gets the candidate built from the last path
	 * segment.
	 */
	private static class FileLookup
	{
		public String value = null;
		public String resolved = null;

		private FileLookup(String value, String resolved)
		{
			this.value = value;
			this.resolved = resolved;
		}
	}

	private boolean tryDirectPath(DirectLookup args)
	{
		// Skipped in lenient mode; otherwise MapGallery.getMapPath builds the candidate and the
		// file must exist.
		boolean success = false;
		if (!this.lenient)
		{
			args.resolved = MapGallery.getMapPath(args.value);
			success = FileUtil.exists(args.resolved);
		}
		return success;
	}

	private boolean tryRelativePath(RelativeLookup args)
	{
		// A null base skips this step; otherwise base maps and value eu.svg are combined into one
		// candidate and checked.
		boolean success = false;
		if (args.path != null)
		{
			args.resolved = PathUtil.combine(args.path, args.value);
			success = FileUtil.exists(args.resolved);
		}
		return success;
	}

	private boolean tryLibraryPath(LibraryLookup args)
	{
		boolean success = false;
		// Tries mapsDirectory, Library and the value combined in that order, so value eu.svg is
		// looked for inside the Library folder.
		if (this.mapsDirectory != null)
		{
			args.resolved = PathUtil.combine(this.mapsDirectory, PathUtil.combine("Library", args.value));
			success = FileUtil.exists(args.resolved);
		}
		return success;
	}

	private boolean tryFileName(FileLookup args)
	{
		boolean success = false;
		// Keeps only the part after the last backslash and retries it through getMapPath; value
		// old\maps\eu.svg tries eu.svg. A value with no backslash fails without building a
		// candidate.
		int pos = com.belnevo.sfxnet.System.String.lastIndexOf(args.value, '\\');
		if (pos >= 0)
		{
			args.resolved = MapGallery.getMapPath(com.belnevo.sfxnet.System.String.substring(args.value, pos + 1));
			success = FileUtil.exists(args.resolved);
		}
		return success;
	}

	public String resolvePath(String path, String basePath)
	{
		// A rooted path counts as found without checking that it exists and is returned unchanged.
		// Otherwise the steps run until one candidate exists, and null comes back when none does.
		String resolved = path;
		boolean success = PathUtil.isPathRooted(path);
		if (!success && (basePath != null))
		{
			RelativeLookup relativeLookup = new RelativeLookup(basePath, path, resolved);
			success = tryRelativePath(relativeLookup);
			resolved = relativeLookup.resolved;
		}
		if (!success)
		{
			DirectLookup directLookup = new DirectLookup(path, resolved);
			success = tryDirectPath(directLookup);
			resolved = directLookup.resolved;
		}
		if (!success)
		{
			LibraryLookup libraryLookup = new LibraryLookup(path, resolved);
			success = tryLibraryPath(libraryLookup);
			resolved = libraryLookup.resolved;
		}
		if (!success)
		{
			FileLookup fileLookup = new FileLookup(path, resolved);
			success = tryFileName(fileLookup);
			resolved = fileLookup.resolved;
		}
		// Each step overwrites resolved, so only the candidate of the step that succeeded is
		// returned.
		return success ? resolved : null;
	}

	public MapElementCollection load(String fileName)
	{
		// If an error is caught before reloadElements runs, elements keeps the collection of an
		// earlier load, or null.
		parseSource(com.belnevo.sfxnet.System.String.fromString(fileName));
		return this.elements;
	}

	// Copies the source into an in-memory buffer, dropping a PUBLIC doctype identifier
	// and the xmlns attributes of the svg element, then builds the map elements from it.
	private void parseSource(com.belnevo.sfxnet.System.Object input)
	{
		boolean fromStream = false;
		MemoryStream xmlBuffer = new MemoryStream();
		try
		{
			// Everything written to xmls lands in xmlBuffer, which is rewound and loaded once the
			// input ends.
			StreamWriter xmls = new StreamWriter(xmlBuffer);
			StreamReader xmlr;
			if (fromStream)
				xmlr = new StreamReader((Stream)(Object)input);
			else
				xmlr = new StreamReader(com.belnevo.sfxnet.System.String.toJavaString(input));
			if (xmlr != null)
			{
				// sBuf holds a possible prefix, either "<", "<s", "<sv" toward the svg tag or "P",
				// "PU", "PUB" toward PUBLIC. sCnt counts the held chars, inStart means chars are
				// held and not yet written, and inSkip means chars are dropped up to '[' or '>'.
				int nr = 0;
				char[] cBuf = new char[1];
				char[] sBuf = new char[3];
				int sCnt = 0;
				boolean seekingSvgTag = true;
				boolean inSkip = false;
				boolean inStart = false;
				while (true)
				{
					// One char per read; nr is 0 at the end of the input.
					nr = xmlr.read(cBuf, 0, 1);
					if (seekingSvgTag)
					{
						if (!inSkip)
						{
							switch (cBuf[0])
							{
							// '<' starts a hold only when nothing is held; a '<' arriving during a
							// hold flushes the held chars and is then written itself, not held.
							case '<':
								if (inStart)
								{
									ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
									inStart = flushTextBuffer(parsebuf);
									xmls = parsebuf.writer;
									sCnt = parsebuf.count;
									sBuf = parsebuf.buffer;
								}
								else
								{
									sBuf[0] = cBuf[0];
									sCnt = 1;
									inStart = true;
								}
								break;
							case 'B':
								if (inStart)
								{
									// B extends only a held PU, so PUB is held, while a held < is
									// flushed and the B written after it.
									if ((sBuf[0] == 'P') && (sBuf[1] == 'U'))
									{
										sBuf[2] = 'B';
										sCnt = 3;
									}
									else
									{
										ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
										inStart = flushTextBuffer(parsebuf);
										xmls = parsebuf.writer;
										sCnt = parsebuf.count;
										sBuf = parsebuf.buffer;
									}
								}
								break;
							case 'g':
							case 'G':
								if (inStart)
								{
									// Once "<sv" plus g is seen, seekingSvgTag goes false and every
									// later char is copied unchanged. The continue skips the write
									// below because stripXmlnsAttributes has already written the
									// held chars and this g.
									if ((sBuf[0] == '<') && (sBuf[1] == 's') && (sBuf[2] == 'v'))
									{
										seekingSvgTag = false;
										inSkip = false;
										TagState tagstate = new TagState(cBuf, xmlr, xmls, sCnt, sBuf);
										inStart = stripXmlnsAttributes(tagstate);
										xmlr = tagstate.reader;
										xmls = tagstate.writer;
										sCnt = tagstate.count;
										sBuf = tagstate.buffer;
										continue;
									}
									else
									{
										ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
										inStart = flushTextBuffer(parsebuf);
										xmls = parsebuf.writer;
										sCnt = parsebuf.count;
										sBuf = parsebuf.buffer;
									}
								}
								break;
							case 'L':
								if (inStart)
								{
									// After PUB, L starts the skip. PUBL is dropped along with
									// everything up to the next '[' or '>', and that char itself
									// is kept. Any other held prefix is written ahead of the L.
									if ((sBuf[0] == 'P') && (sBuf[1] == 'U') && (sBuf[2] == 'B'))
										inSkip = true;
									else
										xmls.write(sBuf, 0, sCnt);
									sCnt = 0;
									// Zeroed like flushTextBuffer does, so no stale char can match
									// a later prefix check.
									sBuf[2] = '\0';
									sBuf[1] = sBuf[2];
									sBuf[0] = sBuf[1];
									inStart = false;
								}
								break;
							case 'P':
								if (inStart)
								{
									ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
									inStart = flushTextBuffer(parsebuf);
									xmls = parsebuf.writer;
									sCnt = parsebuf.count;
									sBuf = parsebuf.buffer;
								}
								else
								{
									// P starts a hold only when nothing is held; during a hold it
									// flushes and is written itself.
									sBuf[0] = cBuf[0];
									sCnt = 1;
									inStart = true;
								}
								break;
							case 's':
							case 'S':
								if (inStart)
								{
									// s extends only a held <; after any other prefix the held
									// chars are flushed and the s written.
									if (sBuf[0] == '<')
									{
										sBuf[1] = 's';
										sCnt = 2;
									}
									else
									{
										ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
										inStart = flushTextBuffer(parsebuf);
										xmls = parsebuf.writer;
										sCnt = parsebuf.count;
										sBuf = parsebuf.buffer;
									}
								}
								break;
							case 'U':
								if (inStart)
								{
									// U extends only a held P.
									if (sBuf[0] == 'P')
									{
										sBuf[1] = 'U';
										sCnt = 2;
									}
									else
									{
										ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
										inStart = flushTextBuffer(parsebuf);
										xmls = parsebuf.writer;
										sCnt = parsebuf.count;
										sBuf = parsebuf.buffer;
									}
								}
								break;
							case 'v':
							case 'V':
								if (inStart)
								{
									// v extends only a held <s.
									if ((sBuf[0] == '<') && (sBuf[1] == 's'))
									{
										sBuf[2] = 'v';
										sCnt = 3;
									}
									else
									{
										ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
										inStart = flushTextBuffer(parsebuf);
										xmls = parsebuf.writer;
										sCnt = parsebuf.count;
										sBuf = parsebuf.buffer;
									}
								}
								break;
							default:
								// Any other char ends a hold: the held chars are written first and
								// this char below, so the output keeps input order.
								if (inStart)
								{
									ParseBuffer parsebuf = new ParseBuffer(xmls, sCnt, sBuf);
									inStart = flushTextBuffer(parsebuf);
									xmls = parsebuf.writer;
									sCnt = parsebuf.count;
									sBuf = parsebuf.buffer;
								}
								break;
							}
						}
						else if ((cBuf[0] == '[') || (cBuf[0] == '>'))
							inSkip = false;
					}

					switch (nr)
					{
						// A read of zero chars ends the input: the file is closed, the copy is
						// rewound and parsed, and the elements are rebuilt. Chars still held in
						// sBuf at that point are not written.
						case 0:
							xmlr.close();
							xmls.flush();
							xmlBuffer.seek(0L, 0);
							this.sourceBuffer.load(xmlBuffer);
							reloadElements();
							return;
						default:
							// A char is written only when nothing is held or skipped; a char that
							// began or extended a hold is written later by a flush, or never if
							// skipped.
							if (!inStart)
							{
								if (!inSkip)
									xmls.write(cBuf, 0, nr);
							}
							break;
					}
				}
			}
		}
		catch (DirectoryNotFoundException dnfe)
		{
			// In lenient mode a missing directory is ignored and nothing is built; otherwise it is
			// reported and a new exception naming the input is thrown.
			if (!this.lenient)
			{
				dnfe.report();
				throw new DirectoryNotFoundException(com.belnevo.sfxnet.System.String.concat("The directory name you are trying to load ", com.belnevo.sfxnet.System.String.toJavaString(input), " was not found."));
			}
		}
		catch (FileNotFoundException fnfe)
		{
			// Same handling as a missing directory, with a message naming the file.
			if (!this.lenient)
			{
				fnfe.report();
				throw new FileNotFoundException(com.belnevo.sfxnet.System.String.concat("The file name you are trying to load ", com.belnevo.sfxnet.System.String.toJavaString(input), " was not found."));
			}
		}
		catch (XmlException eex)
		{
			// XML failures are reported and not rethrown; the copy made so far is written to
			// TestXml.xml.
			eex.report();
			dumpTestXml(xmlBuffer);
		}
		catch (IOException ioe)
		{
			// IO failures are handled like XML failures: reported, not rethrown, and the partial
			// copy dumped.
			ioe.report();
			dumpTestXml(xmlBuffer);
		}
	}

	/**
	 * Carries the writer and held prefix in and out of flushTextBuffer; each caller copies the
	 * fields back after the call.
	 */
	private static class ParseBuffer
	{
		public StreamWriter writer = null;
		public int count = 0;
		public char[] buffer = null;

		private ParseBuffer(StreamWriter writer, int count, char[] buffer)
		{
			this.writer = writer;
			this.count = count;
			this.buffer = buffer;
		}
	}

	private boolean flushTextBuffer(ParseBuffer parsebuf)
	{
		// Writes any held chars and empties the hold. The slots are zeroed because the prefix
		// checks read sBuf slots directly, not sCnt. Always returns false, which callers store as
		// inStart.
		boolean inStart = false;
		if (parsebuf.count > 0)
			parsebuf.writer.write(parsebuf.buffer, 0, parsebuf.count);
		parsebuf.count = 0;
		parsebuf.buffer[2] = '\0';
		parsebuf.buffer[1] = parsebuf.buffer[2];
		parsebuf.buffer[0] = parsebuf.buffer[1];
		return inStart;
	}

	/**
	 * prefix is the one-char read buffer holding the g that completed <sv, and reader is advanced
	 * past the rest of the tag by stripXmlnsAttributes.
	 */
	private static class TagState
	{
		public char[] prefix = null;
		public StreamReader reader = null;
		public StreamWriter writer = null;
		public int count = 0;
		public char[] buffer = null;

		private TagState(char[] prefix, StreamReader reader, StreamWriter writer, int count, char[] buffer)
		{
			this.prefix = prefix;
			this.reader = reader;
			this.writer = writer;
			this.count = count;
			this.buffer = buffer;
		}
	}

	/**
	 * Writes the held "<sv" and the g, then reads the rest of the svg start tag through the first
	 * '>', or to the end of the input, and removes every attribute starting with "xmlns" before
	 * writing it. Returns false to end the held prefix.
	 */
	private boolean stripXmlnsAttributes(TagState tagstate)
	{
		boolean inStart = false;
		ParseBuffer parsebuf = new ParseBuffer(tagstate.writer, tagstate.count, tagstate.buffer);
		inStart = flushTextBuffer(parsebuf);
		tagstate.writer = parsebuf.writer;
		tagstate.count = parsebuf.count;
		tagstate.buffer = parsebuf.buffer;
		tagstate.writer.write(tagstate.prefix, 0, tagstate.prefix.length);
		int nr = 0;
		int len = 0;
		char[] cBuf = new char[1];
		TextBuilder sb = new TextBuilder();
		// Reads up to and including the first '>', so str holds the attributes and the closing
		// bracket, such as ` xmlns="u" w="1">`.
		do
		{
			nr = tagstate.reader.read(cBuf, 0, 1);
			if (nr == 0)
				break;
			len += nr;
			sb.append(cBuf);
		}
		while (cBuf[0] != '>');
		String str = sb.getText();
		String str2 = "";
		// Each xmlns run is cut from its start to the next space. For ` xmlns="u" w="1">`, pos is
		// 1 and nextPos is 10, the space after "u". str2 gets the leading space, lastPos becomes
		// 10, and no further match is found.
		int pos = com.belnevo.sfxnet.System.String.indexOf(str, "xmlns");
		int lastPos = 0;
		while (pos != -1)
		{
			int nextPos = com.belnevo.sfxnet.System.String.indexOf(str, ' ', pos);
			// When xmlns is the last attribute, as in ` xmlns="u">`, no space follows, so the cut
			// ends at the '>', which is kept, giving ` >`.
			if (nextPos == -1)
				nextPos = com.belnevo.sfxnet.System.String.indexOf(str, ">", pos);
			str2 += com.belnevo.sfxnet.System.String.substring(str, lastPos, (pos - lastPos));
			if (nextPos != -1)
				lastPos = nextPos;
			pos = com.belnevo.sfxnet.System.String.indexOf(str, "xmlns", lastPos);
		}
		// The tail from lastPos, including the '>', is appended; for the first example the result
		// is `  w="1">` with two spaces.
		str2 += com.belnevo.sfxnet.System.String.substring(str, lastPos);
		tagstate.writer.write(str2);
		return inStart;
	}

	private void dumpTestXml(MemoryStream xmlBuffer)
	{
		// Rewinds the buffer and copies it from the start in reads of up to 512 units until a read
		// returns 0, then closes the file.
		FileStream file = FileUtil.create("TestXml.xml");
		short[] sBuf = new short[512];
		xmlBuffer.seek(0L, 0);
		int nr = 0;
		do
		{
			nr = xmlBuffer.read(sBuf, 0, 512);
			if (nr == 0)
				break;
			file.write(sBuf, 0, nr);
		}
		while (true);
		file.close();
	}

	private void reloadElements()
	{
		// Resets all per-load state before parsing: a new collection, an emptied annotation list,
		// detail level -1 and a new parser.
		this.elements = new MapElementCollection(this.gallery);
		this.annotations.Clear();
		this.maxDetailLevel = -1;
		this.annotationReader = new SvgAnnotationParser(this.gallery);
		ArrayList list = new ArrayList();
		// When no root node is found, elements stays an empty collection and applyDetailLevel is
		// not called.
		if (buildElements(list))
		{
			// The flat list keeps parse order, so each parent precedes its children and every
			// parentIndex points into the same array.
			this.elements.addRange((MapElement[])Array.toJavaArray(list.toArray(Type.typeOf(MapElement.class))));
			// Receives the deepest level found, such as 1 when regions nest one g deep.
			this.elements.applyDetailLevel(this.maxDetailLevel);
		}
	}

	private boolean buildElements(ArrayList list)
	{
		boolean success = false;
		// Returns false when the parser finds no root node.
		XmlNode section = this.annotationReader.getRootNode(this.sourceBuffer);
		if (section != null)
		{
			// Top-level regions get parent index -1 and level 0.
			parseSection(list, this.annotations, section, -1, 0);
			// Texts are adjusted across the whole annotation tree before any group bounds are set,
			// so every adjustBounds call runs after all texts were adjusted.
			finishAllTexts();
			finishAllGroups();
			success = true;
		}
		return success;
	}

	private void finishAllTexts()
	{
		Enumerator ae = this.annotations.getEnumerator();
		while (ae.moveNext())
			finishAnnotation((AnnotationObject)ae.getCurrent());
	}

	private void finishAnnotation(AnnotationObject ao)
	{
		// Recurses into groups of any depth and calls adjustText on each text; other annotation
		// types are left untouched.
		AnnotationGroup ag = (ao instanceof AnnotationGroup) ? (AnnotationGroup)ao : null;
		if (ag != null)
		{
			Enumerator ae = ag.getItems().getEnumerator();
			while (ae.moveNext())
				finishAnnotation((AnnotationObject)ae.getCurrent());
		}
		else
		{
			AnnotationText at = (ao instanceof AnnotationText) ? (AnnotationText)ao : null;
			if (at != null)
				at.adjustText();
		}
	}

	private void finishAllGroups()
	{
		Enumerator ae = this.annotations.getEnumerator();
		while (ae.moveNext())
			finishGroup((AnnotationObject)ae.getCurrent());
	}

	private void finishGroup(AnnotationObject ao)
	{
		// Post-order: nested groups are adjusted before the group holding them, so an outer
		// group's adjustBounds runs after its inner groups have been adjusted.
		AnnotationGroup ag = (ao instanceof AnnotationGroup) ? (AnnotationGroup)ao : null;
		if (ag != null)
		{
			Enumerator ae = ag.getItems().getEnumerator();
			while (ae.moveNext())
				finishGroup((AnnotationObject)ae.getCurrent());
			ag.adjustBounds();
		}
	}

	private void throwRegionError(XmlNode sectionNode, String errorMsg)
	{
		// Never returns; the message names the region by the node's inner text, not by an
		// attribute.
		String message = com.belnevo.sfxnet.System.String.concat("\r\nRegion Name : ", com.belnevo.sfxnet.System.String.valueOf(sectionNode.getInnerText()), "\r\n", errorMsg);
		throw new MapFormatException(message);
	}

	/**
	 * Walks the children of sectionNode. Shapes and texts placed directly in it are added to
	 * annotationList without building an element. A child that has children is a region whose shape and
	 * text become one MapElement; if it holds a nested g, it becomes a parent and the nested group
	 * is parsed into mainGroup one level deeper.
	 */
	private void parseSection(ArrayList list, AnnotationListBase annotationList, XmlNode sectionNode, int parentIndex, int level)
	{
		AnnotationObject singleText = null;
		AnnotationObject singleRender = null;
		AnnotationGroup mainGroup = null;
		AnnotationGroup dataGroup = null;
		AnnotationGroup dataText = null;
		boolean dataChanges = false;
		String labelText = null;
		XmlNode subSection = null;
		// The chart's font is the reset value: addElement sets it back after every element, and a
		// text parse may change it.
		int elementFont = ElementFont.Underlying.FromChart;
		// Starts from the section's own region name. Each direct g child replaces it, and the
		// value carries over to later siblings until the next g.
		String rawName = annotationReader.getRegionName(sectionNode);
		Enumerator ae = sectionNode.getChildNodes().getEnumerator();
		while (ae.moveNext())
		{
			XmlNode xnode = (XmlNode)ae.getCurrent();
			if (xnode.getNodeType() == 14)
			{
				continue;
			}
			if (SvgAnnotationParser.equalsIgnoreCase(xnode.getName(), "G", this.gallery.getCulture()))
				rawName = annotationReader.getRegionName(xnode);
			// Becomes true when this child holds a g that itself holds a g, making the child a
			// parent region.
			boolean isSub = false;
			String nodeName = com.belnevo.sfxnet.System.String.toUpper(xnode.getName(), this.gallery.getCulture());
			if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "POLYLINE") || com.belnevo.sfxnet.System.String.areEqual(nodeName, "POLYGON"))
				annotationList.Add(annotationReader.parsePolygon(xnode));
			else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "PATH"))
				annotationList.Add(annotationReader.parsePath(xnode));
			else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "LINE"))
				annotationList.Add(annotationReader.parseLine(xnode));
			else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "RECT"))
				annotationList.Add(annotationReader.parseRect(xnode));
			else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "TEXT"))
			{
				// A text directly inside the section leaves the current text and element font untouched
				SvgAnnotationParser.TextSpec textspec = new SvgAnnotationParser.TextSpec(xnode, labelText, elementFont);
				AnnotationText text = annotationReader.parseText(textspec);
				annotationList.Add(text);
			}
			else if (xnode.hasChildNodes())
			{
				// Any other child with children is a region. Its shape may be direct or in a
				// text-less g (dataGroup), and its text direct or in a g with a text (dataText).
				int nodeCount = -1;
				boolean hasText = false;
				Enumerator ae2 = xnode.getChildNodes().getEnumerator();
				while (ae2.moveNext())
				{
					XmlNode mainNode = (XmlNode)ae2.getCurrent();
					if (mainNode.getNodeType() == 14)
					{
						continue;
					}
					nodeName = com.belnevo.sfxnet.System.String.toUpper(mainNode.getName(), this.gallery.getCulture());
					mainNode.getInnerText();
					if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "LINE") || com.belnevo.sfxnet.System.String.areEqual(nodeName, "POLYLINE") || com.belnevo.sfxnet.System.String.areEqual(nodeName, "POLYGON") || com.belnevo.sfxnet.System.String.areEqual(nodeName, "PATH") || com.belnevo.sfxnet.System.String.areEqual(nodeName, "RECT"))
					{
						// A region may have one direct shape, and not alongside a shape group. A
						// parse result whose type is exactly AnnotationGroup counts as the group.
						if ((singleRender != null) || (dataGroup != null))
						{
							throwRegionError(xnode, "AAAAA More than one Polygon not within a Group");
							continue;
						}
						AnnotationObject render = null;
						if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "POLYLINE") || com.belnevo.sfxnet.System.String.areEqual(nodeName, "POLYGON"))
							render = annotationReader.parsePolygon(mainNode);
						else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "PATH"))
							render = annotationReader.parsePath(mainNode);
						else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "LINE"))
							render = annotationReader.parseLine(mainNode);
						else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "RECT"))
							render = annotationReader.parseRect(mainNode);
						if ((render != null) && (render.getType() == Type.typeOf(AnnotationGroup.class)))
							dataGroup = (AnnotationGroup)render;
						else
							singleRender = render;
					}
					else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "TEXT"))
					{
						// Only the first direct text is parsed; its text and element font feed the
						// element.
						if (singleText == null)
						{
							SvgAnnotationParser.TextSpec textspec = new SvgAnnotationParser.TextSpec(mainNode, labelText, elementFont);
							AnnotationText text2 = annotationReader.parseText(textspec);
							labelText = textspec.text;
							elementFont = textspec.elementFont;
							singleText = text2;
						}
						else
							throwRegionError(xnode, "More than one Text not within a Group");
					}
					else if (com.belnevo.sfxnet.System.String.areEqual(nodeName, "G"))
					{
						// nodeCount starts at -1, so the first g makes it 0 and a third makes it
						// 2, which is rejected; a second g is accepted only once a text has set
						// labelText.
						nodeCount++;
						boolean wasSub = isSub;
						boolean groupHasText = false;
						// The scan is skipped once the region is a parent and a text was found.
						// hasText spans sibling g children, while groupHasText covers this g only.
						if ((!isSub) || (!hasText))
						{
							Enumerator ae3 = mainNode.getEnumerator();
							while (ae3.moveNext())
							{
								XmlNode subText = (XmlNode)ae3.getCurrent();
								if (SvgAnnotationParser.equalsIgnoreCase(subText.getName(), "TEXT", this.gallery.getCulture()))
								{
									hasText = true;
									groupHasText = hasText;
								}
								if (SvgAnnotationParser.equalsIgnoreCase(subText.getName(), "G", this.gallery.getCulture()))
								{
									isSub = true;
									subSection = mainNode;
								}
							}
						}
						// Each g replaces mainGroup with a new empty group; for a parent region it
						// is filled later by the recursive call.
						mainGroup = new AnnotationGroup();
						if (nodeCount > 1)
							throwRegionError(xnode, "Too Many Groups for one Section");
						// Shapes and text are collected from this g unless it, or an earlier g, is
						// a parent and no text was found. A g whose scan found no text fills
						// dataGroup; one with a text fills dataText and clears hasText.
						if (((!wasSub) && (!isSub)) || (hasText))
						{
							AnnotationGroup targetGroup;
							if ((!groupHasText) && (!hasText))
							{
								dataGroup = new AnnotationGroup();
								targetGroup = dataGroup;
							}
							else
							{
								dataText = new AnnotationGroup();
								targetGroup = dataText;
								hasText = false;
							}
							boolean hasDText = false;
							Enumerator ae4 = mainNode.getEnumerator();
							while (ae4.moveNext())
							{
								XmlNode dataNode = (XmlNode)ae4.getCurrent();
								if (dataNode.getNodeType() == 14)
								{
									continue;
								}
								String name = com.belnevo.sfxnet.System.String.toUpper(dataNode.getName(), this.gallery.getCulture());
								if (com.belnevo.sfxnet.System.String.areEqual(name, "LINE"))
								{
									AnnotationObject line = annotationReader.parseLine(dataNode);
									targetGroup.getItems().Add(line);
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(name, "POLYLINE") || com.belnevo.sfxnet.System.String.areEqual(name, "POLYGON"))
								{
									AnnotationObject render = annotationReader.parsePolygon(dataNode);
									targetGroup.getItems().Add(render);
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(name, "PATH"))
								{
									AnnotationObject render = annotationReader.parsePath(dataNode);
									targetGroup.getItems().Add(render);
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(name, "RECT"))
								{
									AnnotationObject render = annotationReader.parseRect(dataNode);
									targetGroup.getItems().Add(render);
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(name, "TEXT"))
								{
									if (hasDText)
										throwRegionError(xnode, "More than one Text within a Group");
									// Group texts go through parseGroupText and, unlike direct
									// texts, mark the element changed.
									SvgAnnotationParser.TextSpecEx textSpecEx = new SvgAnnotationParser.TextSpecEx(dataNode, labelText, elementFont, true);
									AnnotationText text3 = annotationReader.parseGroupText(textSpecEx);
									labelText = textSpecEx.text;
									elementFont = textSpecEx.elementFont;
									targetGroup.getItems().Add(text3);
									hasDText = true;
									dataChanges = true;
								}
							}
						}
						if ((nodeCount == 1) && (labelText == null))
							throwRegionError(xnode, "Too Many Groups and no Text");
					}
				}
				// A parent region needs a text, direct or grouped, and a direct text wins over a
				// grouped one.
				if (isSub)
				{
					if ((dataText == null) && (singleText == null))
						throwRegionError(xnode, "Missing Text for Group");
					else
					{
						// Parent elements are always marked changed. The index returned by
						// addElement becomes the parent index of every element under the nested
						// group.
						dataChanges = true;
						if ((singleText == null) && (dataText != null))
							singleText = dataText;
						ElementBuild eb = new ElementBuild(list, rawName, labelText, mainGroup, singleText, parentIndex, level, dataChanges, elementFont);
						int elementIndex = addElement(eb);
						dataChanges = eb.changed;
						elementFont = eb.elementFont;
						annotationList.Add(mainGroup);
						if (singleText != null)
							annotationList.Add(singleText);
						// The nested section's annotations go into mainGroup's items, so the
						// parent's primary annotation ends up holding all its children's drawings.
						// Their elements are appended to the same list after the parent.
						parseSection(list, mainGroup.getItems(), subSection, elementIndex, level + 1);
						// Clears the region state so the next sibling starts empty; rawName is
						// kept.
						dataText = null;
						singleText = null;
						singleRender = null;
						dataGroup = null;
						labelText = null;
					}
				}
				else
				{
					// A leaf region needs a shape and a text, and a group wins over a direct one
					// of the same kind. If both are missing, the message reports the polygon.
					if ((((dataGroup == null) && (singleRender == null)) || ((dataText == null) && (singleText == null))))
					{
						String error = (((dataGroup == null) && (singleRender == null))) ? "Missing Polygon " : "Missing Text ";
						throwRegionError(xnode, com.belnevo.sfxnet.System.String.concat(error, "within a Group"));
					}
					if (((dataGroup != null) || (singleRender != null)) && ((dataText != null) || (singleText != null)))
					{
						ElementBuild eb = new ElementBuild(list, rawName, labelText, ((dataGroup != null)) ? dataGroup : singleRender, ((dataText != null)) ? dataText : singleText, parentIndex, level, dataChanges, elementFont);
						addElement(eb);
						dataChanges = eb.changed;
						elementFont = eb.elementFont;
						// Both annotations also go into the caller's list, so finishAllTexts and
						// finishAllGroups reach them through the annotation tree.
						annotationList.Add(((dataGroup != null)) ? dataGroup : singleRender);
						annotationList.Add(((dataText != null)) ? dataText : singleText);
						singleText = null;
						singleRender = null;
						dataGroup = null;
						dataText = null;
						labelText = null;
					}
				}
			}
		}
	}

	/**
	 * Arguments for addElement; name, changed and elementFont are written back so the caller sees
	 * their resets.
	 */
	private static class ElementBuild
	{
		public ArrayList list = null;
		public String rawName = null;
		public String name = null;
		public AnnotationObject primary = null;
		public AnnotationObject secondary = null;
		public int parentIndex = 0;
		public int level = 0;
		public boolean changed = false;
		public int elementFont = 0;

		private ElementBuild(ArrayList list, String rawName, String name, AnnotationObject primary, AnnotationObject secondary, int parentIndex, int level, boolean changed, int elementFont)
		{
			this.list = list;
			this.rawName = rawName;
			this.name = name;
			this.primary = primary;
			this.secondary = secondary;
			this.parentIndex = parentIndex;
			this.level = level;
			this.changed = changed;
			this.elementFont = elementFont;
		}
	}

	private int addElement(ElementBuild eb)
	{
		// The region name wins over the label text. With a null rawName and label New\r\nYork, the
		// element gets New York stripped and New\r\nYork as read.
		if (eb.rawName != null)
			eb.name = eb.rawName;
		MapElement element = new MapElement(this.gallery, this.gallery.getCulture(), stripNewlines(eb.name), eb.name, eb.primary, eb.secondary, eb.level);
		element.setParentIndex(eb.parentIndex);
		element.setElementFont(eb.elementFont);
		// A font from the SVG makes the label the element name. Resetting the font and changed means
		// each value applies to one element only.
		if (eb.elementFont == ElementFont.Underlying.FromSvg)
			element.setBackupDisplayText(element.getName());
		eb.elementFont = ElementFont.Underlying.FromChart;
		element.setModified(eb.changed);
		eb.changed = false;
		// With top regions at level 0 and one level of nesting, this ends at 1.
		this.maxDetailLevel = MathUtil.max(this.maxDetailLevel, eb.level);
		// list.add returns the new element's index, which parseSection passes on as the
		// parentIndex of nested regions.
		return eb.list.add(element);
	}

	private String stripNewlines(String text)
	{
		// Only \r\n pairs are replaced; a lone \n or \r stays.
		return com.belnevo.sfxnet.System.String.replace(text, "\r\n", " ");
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Takes over every field of another MapLoader by reference, so both loaders then share one
		// document, parser, annotation list and collection; obj must be a MapLoader or the cast
		// fails.
		super.copyFrom((MapLoader)obj);
		this.gallery = ((MapLoader)obj).gallery;
		this.lenient = ((MapLoader)obj).lenient;
		this.sourceBuffer = ((MapLoader)obj).sourceBuffer;
		this.mapsDirectory = ((MapLoader)obj).mapsDirectory;
		this.maxDetailLevel = ((MapLoader)obj).maxDetailLevel;
		this.annotationReader = ((MapLoader)obj).annotationReader;
		this.annotations = ((MapLoader)obj).annotations;
		this.elements = ((MapLoader)obj).elements;
		return this;
	}

	public static Assembly GetAssembly()
	{
		// Builds a new ChartFX_WinForms_Maps as the returned Assembly on every call.
		return new ChartFX_WinForms_Maps();
	}
}
