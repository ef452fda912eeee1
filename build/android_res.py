#!/usr/bin/env python3
"""Android resource step of the Maven build (no Android SDK or Gradle here).

1. Stages src/main/java, less the files the pom lists as excluded, into <target>/src-main.
2. Unzips each AAR's classes.jar and libs/*.jar into <target>/classes (test AARs: <target>/test-classes).
3. Compiles the AARs' res/ and the app's src/main/res with Debian's aapt2 and links them, the app last, against
   framework-res.apk, giving every resource the id that the committed R.java gives it (--stable-ids).
   aapt2 writes no Java: R.java stays the app's only com.template.example.R.
4. Fails when a resource defined in res/ came out with an id other than R.java's.
5. Writes each AAR package's R class from its R.txt names and the linked ids.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
RJAVA = os.path.join(ROOT, "src/main/java/com/template/example/R.java")
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
WORK = os.path.join(TARGET, "android-res")


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), result.stdout, result.stderr))


def stage_sources():
    excluded = {line.strip() for line in os.environ.get("EXCLUDED", "").splitlines() if line.strip()}
    stage = os.path.join(TARGET, "src-main")
    shutil.rmtree(stage, ignore_errors=True)
    src = os.path.join(ROOT, "src/main/java")
    shutil.copytree(src, stage, ignore=lambda d, names: [
        n for n in names if os.path.relpath(os.path.join(d, n), src) in excluded])


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(WORK, "jars", os.path.basename(aar) + "-" + os.path.basename(name))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(dest)


def prepare_library(aar, macros):
    """Unzips an AAR's res/, R.txt and manifest; drops what aapt2 2.19 and API 29 cannot link."""
    out = os.path.join(WORK, "lib", os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if not any(n.startswith("res/") for n in names):
            return None
        z.extractall(out, [n for n in names if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")])
    for folder in glob.glob(os.path.join(out, "res", "*")):
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(folder)
    for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        with open(values, encoding="utf-8") as f:
            text = f.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = text.replace('<attr name="android:lStar"/>', "")
        with open(values, "w", encoding="utf-8") as f:
            f.write(text)
    return out


def inline_macros(res, macros):
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if "@macro/" in text:
            text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def pinned_ids():
    ids, kind = {}, None
    with open(RJAVA, encoding="utf-8") as f:
        for line in f:
            declared = re.search(r"static final class (\w+)", line)
            if declared:
                kind = declared.group(1)
            for name, value in re.findall(r"\b(\w+) = (0x[0-9a-fA-F]+|\d+);", line):
                ids["%s/%s" % (kind, name)] = int(value, 0)
    return ids


def read_symbols(path):
    """R.txt lines: 'int type name 0x7f..' and 'int[] styleable name { 0x.., 0x.. }'."""
    symbols = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols.append(parts)
    return symbols


def write_library_r(package, lib_symbols, linked):
    """Plain ids take the linked value by name; a styleable keeps the library's attr list, sorted by final id."""
    body, styleables, current = {}, [], None
    for jtype, rtype, name, value in lib_symbols:
        if rtype != "styleable":
            body.setdefault(rtype, []).append("    public static final int %s = 0x%08x;"
                                              % (name, linked.get((rtype, name), 0)))
        elif jtype == "int[]":
            current = [name, [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)], []]
            styleables.append(current)
        else:
            attr, index = name[len(current[0]) + 1:], int(value, 0)
            if attr.startswith("android_"):
                final = current[1][index]
            else:
                final = linked.get(("attr", attr), 0)
            current[2].append((final, name))
    lines = []
    for name, _, members in styleables:
        members.sort(key=lambda m: m[0] & 0xFFFFFFFF)
        lines.append("    public static final int[] %s = { %s };" % (
            name, ", ".join("0x%08x" % final for final, _ in members)))
        for index, (_, member) in enumerate(members):
            lines.append("    public static final int %s = %d;" % (member, index))
    if lines:
        body["styleable"] = lines
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(body):
        out += ["  public static final class %s {" % rtype] + body[rtype] + ["  }"]
    out.append("}")
    path = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(out) + "\n")


def main():
    stage_sources()
    aars = sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar")))
    test_aars = sorted(glob.glob(os.path.join(TARGET, "aar-test", "*.aar")))
    stamp = os.path.join(WORK, "libraries-%d.done" % len(aars + test_aars))  # a new AAR unpacks again
    if not os.path.exists(stamp):
        shutil.rmtree(WORK, ignore_errors=True)
        os.makedirs(WORK)
        for aar in aars:
            unpack_classes(aar, os.path.join(TARGET, "classes"))
        for aar in test_aars:
            unpack_classes(aar, os.path.join(TARGET, "test-classes"))
        macros, libraries = {}, []
        for aar in aars:
            lib = prepare_library(aar, macros)
            if lib:
                libraries.append(lib)
        for lib in libraries:
            inline_macros(os.path.join(lib, "res"), macros)
            run("aapt2", "compile", "--dir", os.path.join(lib, "res"), "-o", lib + ".zip")
        # an AAR's R.txt also lists its dependencies' symbols: fewer lines first gives dependency order
        libraries.sort(key=lambda lib: sum(1 for _ in open(os.path.join(lib, "R.txt"))))
        with open(os.path.join(WORK, "libraries.txt"), "w") as f:
            f.write("\n".join(libraries))
        open(stamp, "w").close()
    with open(os.path.join(WORK, "libraries.txt")) as f:
        libraries = f.read().split("\n")

    pinned = pinned_ids()
    stable = os.path.join(WORK, "stable-ids.txt")
    with open(stable, "w") as f:
        for key, value in pinned.items():
            f.write("com.template.example:%s = 0x%08x\n" % (key, value))
    app = os.path.join(WORK, "app.zip")
    if os.path.exists(app):
        os.remove(app)
    run("aapt2", "compile", "--dir", APP_RES, "-o", app)
    linked_txt = os.path.join(WORK, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(TARGET, "resources.ap_"), "-I", FRAMEWORK,
           "--manifest", MANIFEST, "--auto-add-overlay", "--no-version-vectors",
           "--stable-ids", stable, "--output-text-symbols", linked_txt]
    for lib in libraries:
        cmd += ["-R", lib + ".zip"]
    cmd += ["-R", app]
    run(*cmd)

    linked = {}
    for jtype, rtype, name, value in read_symbols(linked_txt):
        if jtype == "int":
            linked[(rtype, name)] = int(value, 0)
    wrong = ["%s = 0x%08x, R.java 0x%08x" % (k, linked[tuple(k.split("/"))], v) for k, v in pinned.items()
             if tuple(k.split("/")) in linked and linked[tuple(k.split("/"))] != v]
    if wrong:
        sys.exit("resource ids differ from R.java:\n" + "\n".join(wrong))
    missing = [k for k in pinned if tuple(k.split("/")) not in linked]
    print("android-res: %d R.java ids linked, %d not defined in res/" % (len(pinned) - len(missing), len(missing)))

    for lib in libraries:
        write_library_r(package_of(os.path.join(lib, "AndroidManifest.xml")),
                        read_symbols(os.path.join(lib, "R.txt")), linked)


if __name__ == "__main__":
    main()
