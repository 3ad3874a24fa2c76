#!/usr/bin/env python3
"""Build step that Maven runs before compiling (see pom.xml and README.md).

1. Stages the sources: src/main/java without the files that out-of-build.txt lists (a file that the -Dtry list
   names is taken in all the same), plus the stand-ins in stubs/libs and stubs/server, into target/stage/java.
2. Unpacks each AAR that the dependency plugin copied to target/aars: its classes (and libs/*.jar, and the Kotlin
   module files that Kotlin needs to find extension functions) into target/classes, where the project's classes of
   an earlier build are removed first, so that they are on the compile and test class path, and its resources into target/aar-res.
   Debian's framework-res is Android 10 (API 29): library resources that name a newer framework attribute lose
   that attribute, and resource folders qualified for a newer API are left out.
3. Runs aapt over src/main/res and the libraries' resources: the R classes of the app's packages, the library
   R classes (their own names, the same ids), and target/resources.ap_, which Robolectric loads.
4. Writes com.valsanix.feature.BuildConfig and Robolectric's test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.valsanix.feature", "com.valsanix.core", "com.valsanix.lib_common_ui", "com.valsanix.lib_log"]

target, base_url = sys.argv[1], sys.argv[2]
try_list = sys.argv[3] if len(sys.argv) > 3 else ""
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
stage = os.path.join(target, "stage", "java")
classes = os.path.join(target, "classes")


def listed(path):
    out = set()
    if path and os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.add(line)
    return out


def stage_sources():
    out = listed(os.path.join(root, "out-of-build.txt"))
    taken = listed(os.path.join(root, try_list) if try_list and not os.path.isabs(try_list) else try_list)
    out -= taken
    dirs = tuple(p for p in out if p.endswith("/"))
    shutil.rmtree(stage, ignore_errors=True)
    os.makedirs(stage)
    for src_root, prefix in (("src/main/java", "src/main/java/"), ("stubs/libs", None), ("stubs/server", None)):
        base = os.path.join(root, src_root)
        for folder, _, files in os.walk(base):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                full = os.path.join(folder, name)
                rel = os.path.relpath(full, base)
                if prefix:
                    path = prefix + rel
                    if path in out or (path.startswith(dirs) and path not in taken):
                        continue
                dest = os.path.join(stage, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(full, dest)


def framework_attrs():
    cache = os.path.join(target, "api29-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x0101\w{4} android:attr/(\w+)", dump)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


NEWER_QUALIFIER = re.compile(r"-v(\d+)$")


def filter_res(text, known):
    def unknown(name):
        return name not in known
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    # aapt2 writes forms that aapt (v1) does not take: <id name=".."/>, a format on a framework attr, and
    # ids used before the element that defines them.
    text = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[\w|]+" name="(android:\w+)"', r'<attr name="\1"', text)
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r"\?android:attr/(\w+)", lambda m: "?attr/colorAccent" if unknown(m.group(1)) else m.group(0), text)
    return text


def unpack_jar(data, dest, record=None):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for member in jar.namelist():
            if (member.endswith(".class") and not member.startswith("META-INF/")) or member.endswith(".kotlin_module"):
                jar.extract(member, dest)
                if record is not None:
                    record.write(member + "\n")


def clear_stale_classes():
    """target/classes holds the AARs' classes and the project's: drop the project's, so each build starts clean."""
    listing = os.path.join(target, "aar-res", "classes.txt")
    if not os.path.exists(listing):
        shutil.rmtree(classes, ignore_errors=True)
        shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
        return
    keep = set(open(listing, encoding="utf-8").read().split())
    for folder, _, files in os.walk(classes):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), classes).replace(os.sep, "/")
            if rel.endswith((".class", ".kotlin_module")) and rel not in keep:
                os.remove(os.path.join(folder, name))


def unpack_test_aars():
    folder = os.path.join(target, "test-aars")
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            unpack_jar(aar.read("classes.jar"), os.path.join(target, "test-classes"))


def unpack_aars():
    aar_dir = os.path.join(target, "aars")
    res_root = os.path.join(target, "aar-res")
    known = framework_attrs()
    os.makedirs(res_root, exist_ok=True)
    record = open(os.path.join(res_root, "classes.txt"), "a", encoding="utf-8")
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        key = name[:-4]
        done = os.path.join(res_root, key, ".done")
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([\w.]+)"', manifest).group(1)
            symbols = aar.read("R.txt").decode("utf-8") if "R.txt" in aar.namelist() else ""
            if not os.path.exists(done):
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        unpack_jar(aar.read(entry), classes, record)
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        folder = entry.split("/")[1]
                        version = NEWER_QUALIFIER.search(folder)
                        if version and int(version.group(1)) > 29:
                            continue
                        dest = os.path.join(res_root, key, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = aar.read(entry)
                        if entry.endswith(".xml"):
                            data = filter_res(data.decode("utf-8"), known).encode("utf-8")
                        open(dest, "wb").write(data)
                os.makedirs(os.path.dirname(done), exist_ok=True)
                open(done, "w").close()
        res = os.path.join(res_root, key, "res")
        libs.append((package, res if os.path.isdir(res) else None, symbols))
    record.close()
    return libs


def run_aapt(libs):
    gen = os.path.join(target, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(root, "src/main/res")]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(APP_PACKAGES[1:]), "-J", gen, "--output-text-symbols", gen,
            "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    return open(os.path.join(gen, "R.txt"), encoding="utf-8").read()


def write_r(libs, app_symbols):
    """The app packages' R classes hold every name; each library's, the names of its own R.txt. Ids as aapt gave."""
    ids = {}
    for line in app_symbols.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = (parts[0], parts[3])
    by_package = {package: {} for package in APP_PACKAGES}
    for kind, name in ids:
        for package in APP_PACKAGES:
            by_package[package].setdefault(kind, set()).add(name)
    for package, _, symbols in libs:
        if package in APP_PACKAGES:
            continue
        for line in symbols.splitlines():
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                by_package.setdefault(package, {}).setdefault(parts[1], set()).add(parts[2])
    for package, types in by_package.items():
        out = ["package %s;\n\npublic final class R {\n" % package]
        for kind in sorted(types):
            out.append("  public static final class %s {\n" % kind)
            for name in sorted(types[kind]):
                java_type, value = ids[(kind, name)]
                value = value.replace("{", "{ ").replace("}", " }") if java_type == "int[]" else value
                out.append("    public static final %s %s = %s;\n" % (java_type, name, value))
            out.append("  }\n")
        out.append("}\n")
        dest = os.path.join(stage, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, "w", encoding="utf-8").write("".join(out))


def build_config():
    manifest = open(os.path.join(root, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
    version = re.search(r'android:versionName="([^"]*)"', manifest)
    dest = os.path.join(stage, "com", "valsanix", "feature", "BuildConfig.java")
    open(dest, "w", encoding="utf-8").write(
        "package com.valsanix.feature;\n\n"
        "/** Made by scripts/prepare.py from the pom's settings (base.url). */\n"
        "public final class BuildConfig {\n"
        "  public static final boolean DEBUG = true;\n"
        "  public static final String APPLICATION_ID = \"com.valsanix.feature\";\n"
        "  public static final String VERSION_NAME = \"%s\";\n"
        "  public static final String BASE_URL = \"%s\";\n"
        "  public static final boolean PUBLISH_ON_GOOGLE_PLAY = true;\n"
        "}\n" % (version.group(1) if version else "1.0.0", base_url))
    tools = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    open(os.path.join(tools, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valsanix.feature\n"
        % (os.path.join(target, "resources.ap_"), os.path.join(root, "src/main/AndroidManifest.xml")))


stage_sources()
clear_stale_classes()
libraries = unpack_aars()
unpack_test_aars()
write_r(libraries, run_aapt(libraries))
build_config()
