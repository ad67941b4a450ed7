#!/usr/bin/env python3
"""Rewrites, in place, the class files of a jar that name the old Android support library
(android.support.*) to name the AndroidX classes instead, as an Android build's jetifier does.
Only the names the AARs in the pom use are mapped. Usage: jetify.py JAR"""
import struct, sys, zipfile

MAPPING = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
    ("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/widget/StaggeredGridLayoutManager",
     "androidx/recyclerview/widget/StaggeredGridLayoutManager"),
]
PAIRS = [(old.encode(), new.encode()) for old, new in MAPPING]
PAIRS += [(old.replace(b"/", b"."), new.replace(b"/", b".")) for old, new in PAIRS]
# bytes each constant-pool tag other than Utf8 (1) takes after the tag
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out = bytearray(data[:10])
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in PAIRS:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


def main(jar):
    with zipfile.ZipFile(jar) as source:
        entries = [(info, source.read(info)) for info in source.infolist()]
    def names_old(data):
        return any(old in data for old, new in PAIRS)

    if not any(names_old(data) for info, data in entries if info.filename.endswith(".class")):
        return
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as target:
        for info, data in entries:
            if info.filename.endswith(".class") and names_old(data):
                data = rewrite_class(data)
            target.writestr(info, data)


if __name__ == "__main__":
    main(sys.argv[1])
