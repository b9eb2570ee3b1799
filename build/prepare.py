#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. target/app-src: src/main/java less the paths listed in build-excludes.txt.
2. Every AAR that maven-dependency-plugin copied into target/aar-files is unpacked into target/aars;
   its classes (classes.jar and libs/*.jar) go into target/classes, so that they are on the class path.
3. Resources: the AARs' res, rewritten into what Debian's aapt 1 accepts (macros expanded,
   <id> written as <item type="id">, a dimen in % as a fraction item, repeated attrs and formats given to android: attrs dropped,
   android: attributes that API 29 lacks dropped, folders for API 30 and up left out, @id/ read as
   @+id/ in files), are linked with the
   app's src/main/res by aapt against Debian's framework-res.apk. That writes the library R classes
   (target/generated-sources/r; the committed com.bradano.R stays the app's R) and
   target/resources.ap_, which Robolectric loads through com/android/tools/test_config.properties.
   res/values/public.xml pins the ids of com.bradano.R; its entries that no resource defines yet are
   left out of the copy handed to aapt.
"""
import os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = sys.argv[1] if len(sys.argv) > 1 else ""  # the android-all jar (pom.xml passes it)
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def excluded_paths():
    path = os.path.join(ROOT, "build-excludes.txt")
    out = set()
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.add(os.path.normpath(line))
    return out


def filter_sources():
    src, dst = os.path.join(ROOT, "src/main/java"), os.path.join(TARGET, "app-src")
    skip = excluded_paths()
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel in skip:
                continue
            wanted.add(os.path.relpath(os.path.join(d, f), src))
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def aar_dirs():
    files, base = os.path.join(TARGET, "aar-files"), os.path.join(TARGET, "aars")
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        dst = os.path.join(base, f[:-4])
        if f.endswith(".aar") and not os.path.isdir(dst):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(dst)
    return sorted(os.path.join(base, d) for d in os.listdir(base)) if os.path.isdir(base) else []


def extract_classes():
    """AAR classes into target/classes; what else is there (the app's classes of an earlier build)
    is removed, so that a file taken out of the build leaves no class behind."""
    classes = os.path.join(TARGET, "classes")
    listing = os.path.join(TARGET, "aar-classes.txt")
    kept = set(open(listing).read().split("\n")) if os.path.exists(listing) else set()
    for aar in aar_dirs():
        stamp = os.path.join(aar, ".extracted")
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith("/"):
                            z.extract(n, classes)
                            kept.add(os.path.normpath(n))
        open(stamp, "w").close()
    with open(listing, "w") as f:
        f.write("\n".join(sorted(kept)))
    for d, _, files in os.walk(classes):
        for f in files:
            if os.path.relpath(os.path.join(d, f), classes) not in kept:
                os.remove(os.path.join(d, f))


def framework_attrs():
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True,
                             text=True).stdout
        names = sorted(set(re.findall(r"android:attr/([\w.]+):", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def sanitize_values(root, known, macros, dropped):
    changed = False
    for parent in root.iter():
        seen = set()
        for child in list(parent):
            name = child.get("name", "")
            if child.tag == "macro":
                parent.remove(child)
                changed = True
                continue
            if name.startswith("android:") and name[8:] not in known and child.tag in ("item", "attr"):
                if parent.tag == "declare-styleable":
                    dropped.add("%s %s" % (parent.get("name"), name[8:]))
                parent.remove(child)
                changed = True
                continue
            if child.tag == "dimen" and (child.text or "").strip().endswith("%"):
                child.tag = "item"
                child.set("type", "dimen")
                child.set("format", "fraction")
                changed = True
            if child.tag == "id":
                child.tag = "item"
                child.set("type", "id")
                changed = True
            if child.tag == "attr" and name.startswith("android:") and child.get("format"):
                del child.attrib["format"]
                changed = True
            if parent.tag == "declare-styleable" and child.tag == "attr":
                if name in seen:
                    parent.remove(child)
                    changed = True
                    continue
                seen.add(name)
            if child.text and "@macro/" in child.text:
                child.text = expand(child.text.strip(), macros)
                changed = True
    return changed


def expand(text, macros):
    for _ in range(10):
        if not text.startswith("@macro/"):
            break
        text = macros.get(text[7:], text)
    return text


def sanitize_res(src, dst, known):
    """Copies one AAR's res to dst in the form aapt 1 accepts."""
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                try:
                    for m in ET.parse(os.path.join(src, d, f)).getroot().iter("macro"):
                        macros[m.get("name")] = (m.text or "").strip()
                except ET.ParseError:
                    pass
    ET.register_namespace("android", ANDROID_NS)
    dropped = set()
    for d in os.listdir(src):
        if re.search(r"-v(3\d|[4-9]\d)\b", d):
            continue  # newer than the API 29 framework that aapt links against
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy2(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            if d.startswith("values"):
                root = ET.fromstring(text.encode("utf-8"))
                if sanitize_values(root, known, macros, dropped):
                    text = ET.tostring(root, encoding="unicode")
            else:
                def drop(m):
                    return "" if m.group(1) not in known else m.group(0)
                text = re.sub(r'\s+android:(\w+)="[^"]*"', drop, text)
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'"@macro/([\w.]+)"', lambda m: '"%s"' % expand("@macro/" + m.group(1), macros), text)
            with open(t, "w", encoding="utf-8") as out:
                out.write(text)
    with open(os.path.join(dst, "..", os.path.basename(dst) + ".dropped"), "w") as out:
        out.write("\n".join(sorted(dropped)))


def library_resources():
    """(res dir, package) of each AAR that has resources, sanitized once into target/aar-res."""
    known = framework_attrs()
    out = []
    for aar in aar_dirs():
        res = os.path.join(aar, "res")
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = ET.parse(manifest).getroot().get("package")
        if not os.path.isdir(res) or not os.listdir(res):
            out.append((None, package))
            continue
        dst = os.path.join(TARGET, "aar-res", os.path.basename(aar))
        if not os.path.exists(os.path.join(dst, ".done")):
            shutil.rmtree(dst, ignore_errors=True)
            sanitize_res(res, dst, known)
            open(os.path.join(dst, ".done"), "w").close()
        out.append((dst, package))
    return out


def app_resources(defined):
    """src/main/res copied to target/app-res, public.xml kept to the entries that are defined."""
    src, dst = os.path.join(ROOT, "src/main/res"), os.path.join(TARGET, "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    if os.path.isdir(src):
        shutil.copytree(src, dst)
    public = os.path.join(dst, "values", "public.xml")
    if os.path.exists(public):
        if defined is None:
            os.remove(public)
        else:
            styles = {}  # R.java writes a style's dots as underscores
            for d in os.listdir(dst):
                if d.startswith("values"):
                    for f in os.listdir(os.path.join(dst, d)):
                        for s in ET.parse(os.path.join(dst, d, f)).getroot().iter("style"):
                            styles[s.get("name").replace(".", "_")] = s.get("name")
            root = ET.parse(public).getroot()
            ids = ET.Element("resources")  # aapt 1 doesn't see ids that only overlays declare
            for p in root:
                if p.get("type") == "id":
                    ET.SubElement(ids, "item", type="id", name=p.get("name"))
            ET.ElementTree(ids).write(os.path.join(dst, "values", "pinned_ids.xml"), encoding="utf-8")
            for p in list(root):
                if p.get("type") != "id" and (p.get("type"), p.get("name")) not in defined:
                    root.remove(p)
                    continue
                if p.get("type") == "style":
                    p.set("name", styles.get(p.get("name"), p.get("name")))
                p.set("id", "0x%08x" % swap_type(int(p.get("id"), 16)))
            ET.ElementTree(root).write(public, encoding="utf-8", xml_declaration=True)
    os.makedirs(dst, exist_ok=True)
    return dst


def aapt(app_res, libs, gen, apk):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for _, p in libs if p and p != "com.bradano"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
           "--non-constant-id", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", apk, "-S", app_res]
    for res, _ in libs:
        if res:
            cmd += ["-S", res]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit("aapt failed")


def defined_names(gen):
    """(type, name) of every resource that aapt gave the app package."""
    names, kind = set(), None
    r = os.path.join(gen, "com", "bradano", "R.java")
    for line in open(r, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static (?:final )?int (\w+)=", line)
        if m and kind != "styleable":
            names.add((kind, m.group(1)))
    return names


# aapt 1 insists that attr is the package's first type (0x7f01), while com.bradano.R gives anim
# 0x7f01 and attr 0x7f04. So the copy of public.xml handed to aapt has those two type ids swapped,
# and the linked package and the R classes are swapped back afterwards. A uniform swap keeps the
# order of attr ids, so bags and styleables stay sorted.
SWAPPED = {0x01: 0x04, 0x04: 0x01}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_type(ident):
    t = (ident >> 16) & 0xff
    if ident >> 24 == 0x7f and t in SWAPPED:
        return (ident & 0xff00ffff) | (SWAPPED[t] << 16)
    return ident


def swap_word(buf, pos):
    struct.pack_into("<I", buf, pos, swap_type(struct.unpack_from("<I", buf, pos)[0]))


def swap_value(buf, pos):
    """A Res_value at pos: size u16, res0 u8, dataType u8, data u32."""
    if buf[pos + 3] in REF_TYPES:
        swap_word(buf, pos + 4)


def swap_table(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7f:
            type_strings = pos + struct.unpack_from("<I", buf, pos + 8 + 4 + 256)[0]
            offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
            a, b = offsets + 4 * 0, offsets + 4 * 3
            buf[a:a + 4], buf[b:b + 4] = bytes(buf[b:b + 4]), bytes(buf[a:a + 4])
            sub = pos + hsize
            while sub < pos + size:
                stype, shsize, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype in (0x0201, 0x0202) and buf[sub + 8] in SWAPPED:
                    buf[sub + 8] = SWAPPED[buf[sub + 8]]
                if stype == 0x0201:
                    count, start = struct.unpack_from("<II", buf, sub + 12)
                    for i in range(count):
                        off = struct.unpack_from("<I", buf, sub + shsize + 4 * i)[0]
                        if off == 0xffffffff:
                            continue
                        e = sub + start + off
                        esize, flags = struct.unpack_from("<HH", buf, e)
                        if flags & 0x0001:
                            swap_word(buf, e + 8)
                            n = struct.unpack_from("<I", buf, e + 12)[0]
                            for m in range(n):
                                swap_word(buf, e + esize + 12 * m)
                                swap_value(buf, e + esize + 12 * m + 4)
                        else:
                            swap_value(buf, e + esize)
                sub += ssize
        pos += size


def swap_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for w in range(pos + hsize, pos + size, 4):
                swap_word(buf, w)
        elif ctype == 0x0102:
            ext = pos + hsize
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + asize * i + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + hsize + 4)
        pos += size


def swap_apk(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)


def swap_r_classes(gen):
    for d, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"0x7f0[14][0-9a-f]{4}", lambda m: "0x%08x" % swap_type(int(m.group(0), 16)), text)
            with open(path, "w", encoding="utf-8") as out:
                out.write(text)


def restore_styleable_attrs(gen, libs):
    """Puts back into the R classes' styleables the android: attrs that API 29 lacks (dropped for
    aapt 1), with their ids from the android-all jar that Robolectric runs, so that library code
    reading e.g. ColorStateListItem_android_lStar finds its index."""
    dropped = set()
    for res, _ in libs:
        if res and os.path.exists(res + ".dropped"):
            dropped |= set(l for l in open(res + ".dropped").read().split("\n") if l)
    if not dropped:
        return
    out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr"],
                         capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (\d+);", out)}
    for d, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding="utf-8").read()
            for entry in sorted(dropped):
                styleable, attr = entry.split()
                m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
                if not m or attr not in ids or "%s_android_%s" % (styleable, attr) in text:
                    continue
                values = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
                pos = sum(1 for v in values if v < ids[attr])
                values.insert(pos, ids[attr])
                text = text[:m.start(1)] + " " + ", ".join("0x%08x" % v for v in values) + " " + text[m.end(1):]
                text = re.sub(r"(public static int %s_\w+ = )(\d+);" % styleable,
                              lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ";", text)
                end = text.index("};", m.start(1)) + 2
                field = "\n        public static int %s_android_%s = %d;" % (styleable, attr, pos)
                text = text[:end] + field + text[end:]
            with open(path, "w", encoding="utf-8") as out:
                out.write(text)


def newest_input():
    paths = [os.path.join(ROOT, p) for p in ("src/main/res", "src/main/AndroidManifest.xml",
                                             "src/main/assets", "target/aar-files", "build/prepare.py")]
    newest = 0.0
    for p in paths:
        for d, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files + ["."]:
                if os.path.exists(os.path.join(d, f)):
                    newest = max(newest, os.path.getmtime(os.path.join(d, f)))
    return str(newest)


def link_resources():
    gen = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    stamp = os.path.join(TARGET, "resources.stamp")
    if os.path.exists(apk) and os.path.exists(stamp) and open(stamp).read() == newest_input():
        return write_test_config(apk)
    libs = library_resources()
    scratch = os.path.join(TARGET, "r-scratch")
    aapt(app_resources(None), libs, scratch, apk)
    aapt(app_resources(defined_names(scratch)), libs, gen, apk)
    os.remove(os.path.join(gen, "com", "bradano", "R.java"))
    swap_apk(apk)
    swap_r_classes(gen)
    restore_styleable_attrs(gen, libs)
    with open(stamp, "w") as f:
        f.write(newest_input())
    write_test_config(apk)


def write_test_config(apk):
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_custom_package=com.bradano\n")


if __name__ == "__main__":
    filter_sources()
    extract_classes()
    link_resources()
